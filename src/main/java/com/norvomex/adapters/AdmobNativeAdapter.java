/*
 * Loads one AdMob unified native ad per load call and, on show, places it inside a host container
 * view. The success lambda keeps the ad for showAd, while failures and clicks go to a separate
 * listener given this adapter. showAd needs a completed load and a ViewGroup under the container
 * key in the caller's map.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norvomex.ads.api.AdType;

import java.util.Map;

/**
 * AdMob native ads. The loaded native ad is reported here; clicks and load failures come through
 * AdmobNativeListener.
 */
public class AdmobNativeAdapter extends AbstractAdapter<AbstractAd.AdConfig> {
  /**
   * The latest ad the loader delivered; null until a load succeeds and never cleared by this
   * class.
   */
  private UnifiedNativeAd nativeAd;

  public AdmobNativeAdapter(Context context, String id, AdType adType) {
    super(context, id, adType);
  }

  @Override
  public void load(Activity activity) {
    new AdLoader.Builder(activity, getPlacementId())
        .forUnifiedNativeAd(ad -> {
          nativeAd = ad;
          notifyLoaded();
        })
        .withAdListener(new AdmobNativeListener(this))
        .build()
        .loadAd(new AdRequest.Builder().build());
  }

  /** Adds the ad's view to the ViewGroup under "NativeAdsContainerView". */
  @Override
  public boolean showAd(Activity activity, Map<String, View> nativeAdViews) {
    // With no loaded ad, the show fails at once and returns false without touching the map.
    if (nativeAd == null) {
      notifyShowFailed();
      return false;
    }
    UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
    adView.setNativeAd(nativeAd);
    ((ViewGroup) nativeAdViews.get("NativeAdsContainerView")).addView(adView);
    // Displayed is reported only after the ad view is attached to the container.
    notifyDisplayed();
    return true;
  }

  /**
   * Nothing is freed here; nativeAd keeps the loaded ad.
   */
  @Override
  public void release() {
  }
}
