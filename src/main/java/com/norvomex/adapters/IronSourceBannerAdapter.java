/*
 * Loads IronSource banners. The first load initializes IronSource through IronSourceManager with
 * the appKey for the BANNER unit. Each load then creates a new banner layout, listens on it and
 * loads it, and createView hands out the layout of the latest load.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.norvomex.ads.api.AdType;

/**
 * IronSource banner adapter. Each load makes a new banner layout, which createView returns.
 */
public class IronSourceBannerAdapter extends AbstractBannerAdapter<AbstractAd.AdConfig> implements BannerListener {

    /**
     * Per instance, so each banner adapter object initializes at most once.
     */
    private boolean initialized = false;
    /**
     * Null until the first load, then replaced by each load.
     */
    private IronSourceBannerLayout banner;

    public IronSourceBannerAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected IronSourceInterstitialAdapter.IronSourceSettings createSettings() {
        // The interstitial adapter's settings type supplies the appKey used at initialization.
        return new IronSourceInterstitialAdapter.IronSourceSettings();
    }

    @Override
    public View createView() {
        return banner;
    }

    @Override
    public void load(Activity activity) {
        if (!initialized) {
            IronSourceManager.initialize(this, activity,
                ((IronSourceInterstitialAdapter.IronSourceSettings) getConfig()).appKey, IronSource.AD_UNIT.BANNER);
            initialized = true;
        }
        // A new layout per load, so createView after a reload returns the layout still being
        // loaded.
        banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        banner.setBannerListener(this);
        IronSource.loadBanner(banner);
    }

    @Override
    public void onBannerAdLoaded() {
        notifyLoaded();
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // The SDK's error message text is the reported reason, without mapping.
        notifyLoadFailed(error.getErrorMessage());
    }
}
