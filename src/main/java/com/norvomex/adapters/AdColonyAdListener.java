/*
 * Forwards AdColony interstitial callbacks to the owning adapter: a fill stores the ad and reports
 * it loaded, a no-fill reports 'no-fill', and open, click and close become shown, clicked and
 * closed notifications.
 */
package com.norvomex.adapters;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.norvomex.util.Logger;

class AdColonyAdListener extends AdColonyInterstitialListener {

  final AdColonyInterstitialAdapter owner;

  AdColonyAdListener(AdColonyInterstitialAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClicked(AdColonyInterstitial interstitial) {
    Logger.debug("Adapter-AdColony", "onLeftApplication");
    owner.notifyClicked();
  }

  @Override
  public void onClosed(AdColonyInterstitial interstitial) {
    Logger.debug("Adapter-AdColony", "onClosed");
    owner.notifyClosed(false);
  }

  @Override
  public void onExpiring(AdColonyInterstitial interstitial) {
    // Expiry is only logged; the interstitial stored on the owner is left in place.
    Logger.debug("Adapter-AdColony", "onExpiring");
  }

  @Override
  public void onLeftApplication(AdColonyInterstitial interstitial) {
    Logger.debug("Adapter-AdColony", "onLeftApplication");
  }

  @Override
  public void onOpened(AdColonyInterstitial interstitial) {
    Logger.debug("Adapter-AdColony", "onOpened, notify onAdShowSuccess");
    owner.notifyShown();
  }

  @Override
  public void onRequestFilled(AdColonyInterstitial interstitial) {
    Logger.debug("Adapter-AdColony", "AdColony NonRewarded ad filled");
    // The ad is stored on the owner before notifyLoaded, so anything that reacts to the load event
    // can already find the ad to show.
    owner.interstitialAd = interstitial;
    owner.notifyLoaded();
  }

  @Override
  public void onRequestNotFilled(AdColonyZone zone) {
    Logger.debug("Adapter-AdColony", "AdColony NonRewarded ad error: No-Fill");
    owner.notifyLoadFailed("no-fill");
  }

  @Override
  public void onIAPEvent(AdColonyInterstitial interstitial, String event, int value) {}
}
