package com.norvomex.ads.api;

/**
 * The format and label of the slot an AdCloseListener callback is about.
 */
public class AdSlotInfo {
  public final AdType adType;
  public final String label;

  public AdSlotInfo(AdType adType, String label) {
    this.adType = adType;
    this.label = label;
  }
}
