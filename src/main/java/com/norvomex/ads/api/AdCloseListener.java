package com.norvomex.ads.api;

/**
 * Hears what happens to an ad slot: load, show, click and close (with whether a reward was earned).
 */
public interface AdCloseListener {
  void onAdLoadSuccess(AdSlotInfo adSlotInfo);

  void onAdLoadFail(AdType adType);

  void onAdShowSuccess(AdSlotInfo adSlotInfo);

  void onAdShowFail(AdType adType);

  void onAdClicked(AdSlotInfo adSlotInfo);

  void onAdClosed(AdSlotInfo adSlotInfo, boolean rewarded);
}
