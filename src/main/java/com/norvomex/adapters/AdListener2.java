package com.norvomex.adapters;

import com.norvomex.ads.api.AdType;

/**
 * Hears what happens to an ad that is shown: shown, clicked, closed (rewarded or not), or a show
 * that failed.
 */
public interface AdListener2 {
  void onAdClosed(AbstractAd ad, boolean rewarded);

  void onAdShown(AbstractAd ad);

  void onAdClicked(AbstractAd ad);

  void onAdShowFailed(AdType adType);
}
