/*
 * Labeled ad slot, generic over an AdConfig subtype, that reports its load state, its placement
 * string and its Context.
 */
package com.norvomex.ads.api;

import android.content.Context;

import com.norvomex.adapters.AbstractAd;

public interface AdSlot<T extends AbstractAd.AdConfig> extends Labeled {
  boolean isReady();
  boolean isLoading();
  boolean isFailed();

  String getPlacement();

  Context getContext();
}
