/*
 * Enumerates the ad formats, each constructed with a distinct integer id from 0 to 6.
 */
package com.norvomex.ads.api;

public enum AdType {
  BANNER(0),
  INTERSTITIAL(1),
  REWARDED(2),
  FLOATER(3),
  NATIVE_AD(4),
  GAME_AD_INLINE_BANNER(5),
  PROMOTE(6);

  AdType(int id) {
  }
}
