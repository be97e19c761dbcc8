package com.norvomex.adapters;

import android.content.Context;

import com.norvomex.ads.api.AdType;

/**
 * Ad Manager interstitial: loads and shows exactly as the AdMob interstitial does.
 */
public class AdxInterstitialAdapter extends AdmobInterstitialAdapter {
    public AdxInterstitialAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }
}
