/*
 * Shows AppLovin banners through one AppLovinAdView kept for the adapter's life. The first load
 * creates the view on the SDK from AppLovinSdkFactory, using the config's sdkKey, and registers
 * this adapter as its load and display listener. Every load, the first included, then asks the
 * view for its next ad.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.norvomex.ads.api.AdType;

/**
 * AppLovin banner adapter: one AppLovinAdView, made at the first load on the SDK from
 * AppLovinSdkFactory, which createView returns. The view on screen is reported as displayed.
 */
public class AppLovinBannerAdapter extends AbstractBannerAdapter<AbstractAd.AdConfig>
    implements AppLovinAdLoadListener, AppLovinAdDisplayListener {

    /**
     * Null until the first load, so createView returns null before then.
     */
    private AppLovinAdView adView;

    public AppLovinBannerAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected AppLovinInterstitialAdapter.AppLovinSettings createSettings() {
        // Reuses the interstitial adapter's settings type, which parses "sdkKey"; load casts
        // getConfig to this type.
        return new AppLovinInterstitialAdapter.AppLovinSettings();
    }

    @Override
    public View createView() {
        return adView;
    }

    @Override
    public void load(Activity activity) {
        if (adView == null) {
            adView = new AppLovinAdView(
                AppLovinSdkFactory.createSdk(this, ((AppLovinInterstitialAdapter.AppLovinSettings) getConfig()).sdkKey),
                AppLovinAdSize.BANNER, activity);
            adView.setAdLoadListener(this);
            adView.setAdDisplayListener(this);
        }
        // Runs on every load, reusing the same view and listeners.
        adView.loadNextAd();
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        notifyLoaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // The numeric AppLovin error code is turned into a label by AppLovinSdkFactory before it
        // is reported.
        notifyLoadFailed(AppLovinSdkFactory.mapErrorCode(errorCode));
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        notifyDisplayed();
    }

    /**
     * Hiding a banner reports nothing.
     */
    @Override
    public void adHidden(AppLovinAd ad) {
    }
}
