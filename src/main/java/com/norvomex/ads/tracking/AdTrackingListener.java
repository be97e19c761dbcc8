package com.norvomex.ads.tracking;

import com.norvomex.adapters.AbstractAd;

/**
 * Hears whether a fetch started with AbstractAd.fetch ended loaded or failed.
 */
public interface AdTrackingListener {
  void onFetchSucceeded(AbstractAd ad);

  void onFetchFailed(AbstractAd ad);
}
