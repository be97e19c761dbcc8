package com.norvomex.adapters;

import android.content.Context;

import com.norvomex.ads.api.AdType;

/**
 * Ad Manager banner: the PublisherAdView banner of AdMobBannerAdapter.
 */
public class AdxBannerAdapter extends AdMobBannerAdapter {
    public AdxBannerAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }
}
