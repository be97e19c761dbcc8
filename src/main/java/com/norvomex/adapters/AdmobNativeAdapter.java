package com.norvomex.adapters;

import android.content.Context;

import com.norvomex.ads.api.AdType;

/**
 * AdMob native ads.
 */
public class AdmobNativeAdapter extends AbstractAd<AbstractAd.AdConfig> {
  public AdmobNativeAdapter(Context context, String id, AdType adType) {
    super(context, id, adType);
  }
}
