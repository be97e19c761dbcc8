/*
 * Assigns each AdType ordinal a case number: REWARDED 1, INTERSTITIAL 2, NATIVE_AD 3; other types
 * stay 0, and a constant missing at runtime is skipped.
 */
package com.norvomex.ads;

import com.norvomex.ads.api.AdType;

class AdTypeOrdinals {
    static final int[] CASE_BY_ORDINAL = new int[AdType.values().length];

    static {
        try {
            CASE_BY_ORDINAL[AdType.REWARDED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            CASE_BY_ORDINAL[AdType.NATIVE_AD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
