/*
 * Receives AdColony callbacks for one AdColonyRewardedAdapter and turns them into adapter
 * notifications. A fill stores the ad on the adapter for show(), and no fill reports "no-fill".
 * Open reports shown, click reports clicked, and close reports the adapter's rewarded flag.
 * Expiry, leaving the app and IAP events are only logged or ignored.
 */
package com.norvomex.adapters;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.norvomex.util.Logger;

class AdColonyRewardedListener extends AdColonyInterstitialListener {
  final AdColonyRewardedAdapter adapter;

  AdColonyRewardedListener(AdColonyRewardedAdapter rewardedAdapter) {
    this.adapter = rewardedAdapter;
  }

  @Override
  public void onRequestFilled(AdColonyInterstitial interstitial) {
    Logger.info("Adapter-AdColony", "AdColony Rewarded ad filled");
    // The ad is stored before notifyLoaded() so that anything reacting to the load can already
    // show it.
    adapter.rewardedAd = interstitial;
    adapter.notifyLoaded();
  }

  @Override
  public void onRequestNotFilled(AdColonyZone zone) {
    Logger.info("Adapter-AdColony", "AdColony Rewarded ad error: no fill");
    adapter.notifyLoadFailed("no-fill");
  }

  @Override
  public void onOpened(AdColonyInterstitial interstitial) {
    Logger.info("Adapter-AdColony", "onOpened");
    adapter.notifyShown();
  }

  @Override
  public void onExpiring(AdColonyInterstitial interstitial) {
    Logger.info("Adapter-AdColony", "onExpiring");
  }

  @Override
  public void onClosed(AdColonyInterstitial interstitial) {
    Logger.info("Adapter-AdColony", "onClosed");
    adapter.notifyClosed(adapter.rewarded);
  }

  @Override
  public void onLeftApplication(AdColonyInterstitial interstitial) {
    Logger.info("Adapter-AdColony", "onLeftApplication");
  }

  @Override
  public void onClicked(AdColonyInterstitial interstitial) {
    Logger.info("Adapter-AdColony", "onClicked");
    adapter.notifyClicked();
  }

  @Override
  public void onIAPEvent(AdColonyInterstitial interstitial, String event, int value) {

  }
}
