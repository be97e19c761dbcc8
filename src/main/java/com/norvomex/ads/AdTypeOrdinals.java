package com.norvomex.ads;

import com.norvomex.ads.api.AdType;

class AdTypeOrdinals {
    /**
     * Indexed by AdType ordinal: REWARDED, INTERSTITIAL and NATIVE_AD get 1 to 3, others 0.
     */
    static final int[] $SwitchMap$com$ivy$ads$interfaces$AdType = new int[AdType.values().length];

    static {
        try {
            // A constant missing at runtime only leaves its slot 0.
            $SwitchMap$com$ivy$ads$interfaces$AdType[AdType.REWARDED.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            $SwitchMap$com$ivy$ads$interfaces$AdType[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {
        }
        try {
            $SwitchMap$com$ivy$ads$interfaces$AdType[AdType.NATIVE_AD.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {
        }
    }
}
