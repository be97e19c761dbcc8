/*
 * Wraps a Google Mobile Ads RewardedAd as an AdLoadable. SDK callbacks go to RewardedLoadListener
 * and RewardedEventListener, which read and write this manager's package-private fields. fetch
 * resets loaded, fallbackShown and rewardGranted and starts a new load. The load listener then
 * sets loaded, and the event listener sets rewardGranted and reports it to the close listener.
 * showFallback and ensureReady dereference rewardedAd, which is null until the first fetch.
 */
package com.norvomex.ads.manager;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norvomex.adapters.AdMobErrorMapper;
import com.norvomex.ads.api.AdCloseListener;
import com.norvomex.ads.api.AdSlotInfo;
import com.norvomex.ads.api.AdType;
import com.norvomex.networks.events.ActivityEventSink;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class AdmobRewardedManager implements AdLoadable {
  /**
   * Both callbacks are created once in the constructor and reused for every fetch and show, always
   * pointing back to this manager.
   */
  private RewardedAdLoadCallback loadCallback;
  private RewardedAdCallback rewardCallback;
  private JSONObject config;
  /**
   * Package-private so the two listener classes can log events, report closes and update the
   * flags.
   */
  ActivityEventSink analytics;
  AdCloseListener closeListener;
  RewardedAd rewardedAd;
  AdSlotInfo slot = new AdSlotInfo(AdType.REWARDED, null);
  boolean loaded = false;
  /**
   * Set by onUserEarnedReward and cleared by fetch; its value is what the close listener receives.
   */
  boolean rewardGranted;
  private String placement;
  private boolean fallbackShown = false;
  private Activity activity;

  public AdmobRewardedManager(Activity activity,
                              ActivityEventSink analytics,
                              JSONObject config,
                              AdCloseListener closeListener) {
    AdMobErrorMapper.getInstance().init(activity);

    // save dependencies
    this.loadCallback = new RewardedLoadListener(this);
    this.rewardCallback = new RewardedEventListener(this);
    this.analytics = analytics;
    this.config = config;
    this.closeListener = closeListener;

    // Get the placement id
    JSONObject adLoadParams = config.optJSONObject("p");
    this.placement = adLoadParams.optString("placement");
    this.activity = activity;
  }

  @Override
  public boolean isLoaded() {
    return loaded;
  }

  @Override
  public void fetch(Activity activity) {
    Logger.debug("AdmobClip", "fetch()");
    loaded = false;
    fallbackShown = false;
    rewardGranted = false;

    // The placement goes to the RewardedAd constructor, and the load callback is passed to loadAd
    // rather than registered beforehand.
    rewardedAd = new RewardedAd(activity, placement);

    Bundle extras = new Bundle();

    // Start loading process
    AdRequest.Builder builder = new AdRequest.Builder();
    builder.addNetworkExtras(new AdMobExtras(extras));
    AdRequest adRequest = builder.build();
    rewardedAd.loadAd(adRequest, loadCallback);

    // Report fetch
    Bundle params = new Bundle();
    params.putString("provider", "admob_af");
    analytics.logEvent("video_requested", params);
  }

  @Override
  public void showFallback(Activity activity) {
    Logger.debug("AdmobClip", "show fallback reward()");
    if (rewardedAd.isLoaded()) {
      rewardedAd.show(activity, rewardCallback);
      loaded = false;
      fallbackShown = true;
    }
  }

  @Override
  public void ensureReady() {
    // Unlike the interstitial check, a load still in progress does not count, so a call during
    // loading starts another fetch.
    if (!fallbackShown && rewardedAd.isLoaded()) {
      Logger.debug("AdmobClip", "Admob Clip is loaded, return");
      return;
    }

    Logger.debug("AdmobClip", "Admob Clip not ready, try to load one");
    fetch(activity);
  }
};
