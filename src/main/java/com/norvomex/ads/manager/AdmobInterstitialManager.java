/*
 * Wraps a Google Mobile Ads interstitial as an AdLoadable. fetch builds a new InterstitialAd,
 * registers this object as its listener and starts loading. The listener callbacks log analytics
 * events tagged with provider admob_af, and onAdClosed forwards the close to the AdCloseListener.
 * The loaded flag goes true only in onAdLoaded, after the SDK confirms the ad. showFallback shows
 * a loaded ad and sets fallbackShown, which makes the next ensureReady fetch a fresh ad even while
 * the SDK still reports one loaded.
 */
package com.norvomex.ads.manager;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.norvomex.adapters.AdMobErrorMapper;
import com.norvomex.ads.api.AdCloseListener;
import com.norvomex.ads.api.AdSlotInfo;
import com.norvomex.ads.api.AdType;
import com.norvomex.networks.events.ActivityEventSink;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class AdmobInterstitialManager extends AdListener implements AdLoadable {
  /**
   * Null until the first fetch, and each fetch replaces it with a new instance, so fetch must run
   * before showFallback or ensureReady dereference it.
   */
  private InterstitialAd interstitialAd = null;
  private JSONObject config;
  private ActivityEventSink analytics;
  private AdCloseListener closeListener;
  /**
   * Set only by onAdLoaded, and cleared by fetch and by showing.
   */
  private boolean loaded = false;
  private String placement;
  /**
   * Set when showFallback shows the ad and cleared by fetch; while set, ensureReady reloads
   * instead of returning early.
   */
  private boolean fallbackShown = false;
  /**
   * Slot descriptor handed to the close listener on every close, marking the event as an
   * interstitial.
   */
  private AdSlotInfo slot = new AdSlotInfo(AdType.INTERSTITIAL, null);
  private Activity activity;

  public AdmobInterstitialManager(Activity activity,
                                  ActivityEventSink analytics,
                                  JSONObject config,
                                  AdCloseListener closeListener) {
    // Initialises the AdMobErrorMapper singleton with this activity each time a manager is
    // constructed.
    AdMobErrorMapper.getInstance().init(activity);

    // save dependencies
    this.analytics = analytics;
    this.config = config;
    this.closeListener = closeListener;

    // Get the placement id
    JSONObject adLoadParams = config.optJSONObject("p");
    this.placement = adLoadParams.optString("placement");
    // Kept so that ensureReady, which takes no arguments, has an activity to pass to fetch.
    this.activity = activity;
  }

  @Override
  public boolean isLoaded() {
    return loaded;
  }

  @Override
  public void fetch(Activity activity) {
    // Both flags are reset first, so isLoaded reports false until this new request's onAdLoaded
    // arrives.
    loaded = false;
    fallbackShown = false;
    // A new InterstitialAd for every fetch; the manager keeps no reference to the previous
    // instance.
    interstitialAd = new InterstitialAd(activity);
    interstitialAd.setAdUnitId(placement);
    // This object is the listener, so the on* callbacks below fire for the request started here.
    interstitialAd.setAdListener(this);

    // Configure the AdRequest object
    Bundle extras = new Bundle();
    // The AdMob extras wrap an empty Bundle, so the request carries no extra keys.
    AdRequest.Builder builder = new AdRequest.Builder();
    builder.addNetworkExtras(new AdMobExtras(extras));
    AdRequest adRequest = builder.build();

    // Start the loading process
    interstitialAd.loadAd(adRequest);

    // Report the fetch
    Bundle params = new Bundle();
    params.putString("provider", "admob_af");
    analytics.logEvent("interstitial_requested", params);
  }

  /**
   * Notifies subscriber that the container has been clicked.
   */
  @Override
  public void onAdClicked() {
    Logger.debug("AdmobInterstitial", "onAdClicked()");
    Bundle params = new Bundle();
    params.putString("provider", "admob_af");
    analytics.logEvent("interstitial_clicked", params);
  }

  @Override
  public void onAdClosed() {
    Logger.debug("AdmobInterstitial", "onAdClosed()");
    Bundle params = new Bundle();
    params.putString("provider", "admob_af");
    analytics.logEvent("interstitial_closed", params);

    // The second argument is always false here; the rewarded manager passes its rewardGranted flag
    // in the same position.
    closeListener.onAdClosed(slot, false);
  }

  /**
   * Notifies subscriber that there was a fetch error.
   */
  @Override
  public void onAdFailedToLoad(int errorCode) {
    Logger.debug("AdmobInterstitial", "onAdFailedToLoad(), errorCode: " + errorCode);
    Bundle params = new Bundle();
    params.putString("provider", "admob_af");
    params.putInt("errorCode", errorCode);
    // A failure only logs. loaded stays false from fetch, and ensureReady decides from the SDK's
    // own isLoaded and isLoading, not from this flag.
    analytics.logEvent("interstitial_load_failed", params);
  }

  @Override
  public void onAdImpression() {
    Logger.debug("AdmobInterstitial", "onAdImpression()");
  }

  @Override
  public void onAdLeftApplication() {
    Logger.debug("AdmobInterstitial", "onAdLeftApplication()");
  }

  /**
   * Notifies subscriber that an ad was fetched and is available for display.
   */
  @Override
  public void onAdLoaded() {
    Logger.debug("AdmobInterstitial", "onAdLoaded()");

    // Checks with the SDK before setting loaded, so the flag never goes true for an ad the SDK
    // does not report as loaded.
    if (interstitialAd.isLoaded()) {
      Bundle params = new Bundle();
      params.putString("provider", "admob_af");
      analytics.logEvent("interstitial_loaded", params);
      loaded = true;
    }
  }

  /**
   * Notifies subscriber that the overlay has been shown.
   */
  @Override
  public void onAdOpened() {
    Logger.debug("AdmobInterstitial", "onAdOpened()");
    Bundle params = new Bundle();
    params.putString("provider", "admob_af");
    analytics.logEvent("interstitial_shown", params);
  }

  @Override
  public void showFallback(Activity activity) {
    Logger.debug("AdmobInterstitial", "show fallback Interstital()");
    // Does nothing when no ad is loaded. After show, loaded is cleared and fallbackShown is set,
    // so the shown ad is treated as used.
    if (interstitialAd.isLoaded()) {
      interstitialAd.show();
      loaded = false;
      fallbackShown = true;
    }
  }

  @Override
  public void ensureReady() {
    // Returns early only if no fallback was shown since the last fetch and the SDK is loading or
    // holds an ad. For example, right after showFallback, fallbackShown is true, so a fetch always
    // follows.
    if (!fallbackShown && (interstitialAd.isLoaded() || interstitialAd.isLoading())) {
      Logger.debug("AdmobInterstitial", "Admob Interstitial is loading or loaded, return");
      return;
    }

    Logger.debug("AdmobInterstitial", "Admob Interstitial not ready, try to load one");
    fetch(activity);
  }
};
