/*
 * Base for showable ad adapters: subclasses implement showAd and release, while show records the
 * listener and a start time and then calls showAd.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.norvomex.adapters.AbstractAd.AdConfig;
import com.norvomex.ads.api.AdType;

import java.util.Map;

public abstract class AbstractAdapter<T extends AdConfig> extends AbstractAd<T> {

  public AbstractAdapter(Context context, String adSlot, AdType adType) {
    super(context, adSlot, adType);
  }

  public abstract boolean showAd(Activity activity, Map<String, View> adContainerMap);

  public abstract void release();

  public boolean show(
      Activity activity, Map<String, View> adContainerMap, AdListener2 listener) {
    // Both fields are set before showAd so any callback raised during showAd already reaches this
    // listener.
    this.listener = listener;
    this.startTime = System.currentTimeMillis();
    return showAd(activity, adContainerMap);
  }
}
