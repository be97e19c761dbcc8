/*
 * Relays Google ad events for a native Adx ad to its adapter, turning load failures, clicks,
 * closes and impressions into the adapter's notifications.
 */
package com.norvomex.adapters;

import com.google.android.gms.ads.AdListener;
import com.norvomex.util.Logger;

class AdxNativeListener extends AdListener {

  final AdxNativeAdapter owner;

  AdxNativeListener(AdxNativeAdapter adxNativeAdapter) {
    owner = adxNativeAdapter;
  }

  @Override
  public void onAdLoaded() {
    Logger.debug("AdxNativeAdapter", "onAdLoaded");
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    // Every error code is reported as 'no-fill'; the code itself is discarded.
    owner.notifyLoadFailed("no-fill");
  }

  @Override
  public void onAdClicked() {
    Logger.debug("AdxNativeAdapter", "onAdClicked");
    owner.notifyClicked();
  }

  @Override
  public void onAdClosed() {
    owner.notifyClosed(false);
  }

  @Override
  public void onAdLeftApplication() {}

  @Override
  public void onAdOpened() {}

  @Override
  public void onAdImpression() {
    // The impression, not onAdOpened, is what counts as shown.
    owner.notifyShown();
  }
}
