/*
 * Shows an ad inside a given FrameLayout or at an integer position, and destroys it.
 */
package com.norvomex.ads.api;

import android.app.Activity;
import android.widget.FrameLayout;

public interface AdPresenter extends AdBase {
  void showIn(Activity activity, FrameLayout layout);
  void showAt(int position, Activity activity);
  void destroy();
}
