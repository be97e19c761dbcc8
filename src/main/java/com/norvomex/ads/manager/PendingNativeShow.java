package com.norvomex.ads.manager;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * A native show asked for while no ad was ready; the manager runs it once an ad loads.
 */
class PendingNativeShow implements Runnable {

  final NativeAdManager manager;
  final Activity activity;
  final Map<String, View> container;

  PendingNativeShow(NativeAdManager manager, Activity activity, Map<String, View> container) {
    this.manager = manager;
    this.activity = activity;
    this.container = container;
  }

  @Override
  public void run() {
    manager.tryShow(activity, container, null);
  }
}
