/*
 * Display lifecycle for one ad: fetch loads it, isReady reports it, tryShow displays it into named
 * views, and reset clears it.
 */
package com.norvomex.ads.api;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface AdDisplay extends AdBase {
    // lifecycle
    boolean tryShow(Activity activity, Map<String, View> views, Map<String, Object> extras);
    boolean isReady();
    void reset();
    void fetch(Activity activity);
}
