/*
 * Handles the show-time callbacks of an AdmobRewardedManager's rewarded ad through that manager's
 * fields. Earning a reward sets rewardGranted. On close, a granted reward is logged as a
 * completion, the flag is reported to the close listener, and loaded is cleared.
 */
package com.norvomex.ads.manager;

import android.os.Bundle;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.norvomex.util.Logger;

class RewardedEventListener extends RewardedAdCallback {
  final AdmobRewardedManager owner;

  RewardedEventListener(AdmobRewardedManager owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onRewardedAdClosed() {
    Logger.debug("AdmobClip", "onRewardedVideoAdClosed()");
    // video_completed is logged only when onUserEarnedReward fired before the close.
    if (owner.rewardGranted) {
      Bundle params = new Bundle();
      params.putString("provider", "admob_af");
      owner.analytics.logEvent("video_completed", params);
    }

    // Report back if reward was granted
    owner.closeListener.onAdClosed(owner.slot, owner.rewardGranted);

    owner.loaded = false;
  }

  @Override
  public void onRewardedAdFailedToShow(int errorCode) {
    Logger.debug("AdmobClip", "onRewardedAdFailedToShow()");
  }

  @Override
  public void onRewardedAdOpened() {
    Logger.debug("AdmobClip", "onRewardedVideoAdOpened()");
    Bundle params = new Bundle();
    params.putString("provider", "admob_af");
    owner.analytics.logEvent("video_shown", params);
  }

  @Override
  public void onUserEarnedReward(RewardItem rewardItem) {
    owner.rewardGranted = true;
  }
};
