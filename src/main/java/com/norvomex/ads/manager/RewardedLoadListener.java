/*
 * Load callback for AdmobRewardedManager. A failed load logs video_load_failed with the error code
 * and clears loaded. A reported success sets loaded only if the RewardedAd itself confirms it is
 * loaded.
 */
package com.norvomex.ads.manager;

import android.os.Bundle;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norvomex.util.Logger;

/** Ad Event Listeners */
class RewardedLoadListener extends RewardedAdLoadCallback {
  final AdmobRewardedManager owner;

  RewardedLoadListener(AdmobRewardedManager owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onRewardedAdFailedToLoad(int errorCode) {
    Logger.debug("AdmobClip", "onRewardedVideoAdFailedToLoad()");
    Bundle params = new Bundle();
    params.putString("provider", "admob_af");
    params.putInt("errorCode", errorCode);
    owner.analytics.logEvent("video_load_failed", params);

    owner.loaded = false;
  }

  @Override
  public void onRewardedAdLoaded() {
    // If the SDK does not yet report the ad as loaded, loaded stays false and only a debug line is
    // written.
    if (owner.rewardedAd.isLoaded()) {
      Logger.debug("AdmobClip", "Reward ad is loaded and ready");
      Bundle params = new Bundle();
      params.putString("provider", "admob_af");
      owner.analytics.logEvent("video_loaded", params);
      owner.loaded = true;
    } else {
      Logger.debug("AdmobClip", "Reward ad is loaded, but still not reay");
    }
  }
};
