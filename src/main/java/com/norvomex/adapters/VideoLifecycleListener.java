/*
 * Video callback that ignores its adapter argument; onVideoEnd just defers to the parent.
 */
package com.norvomex.adapters;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
  VideoLifecycleListener(AdxNativeAdapter adxNativeAdapter) {}

  @Override
  public void onVideoEnd() {
    super.onVideoEnd();
  }
}
