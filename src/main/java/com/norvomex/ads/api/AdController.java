/*
 * Adds callback registration and activity-based initialisation to the display operations inherited
 * from AdDisplay.
 */
package com.norvomex.ads.api;

import android.app.Activity;

public interface AdController extends AdDisplay {
  void setCallback(AdCallback callback);
  void init(Activity activity);
}
