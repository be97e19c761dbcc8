package com.norvomex.adapters;

import com.google.android.gms.ads.AdListener;

import com.norvomex.util.Logger;

/**
 * AdMob AdListener that forwards banner events to the adapter.
 */
class AdMobBannerListener extends AdListener {
    final AdMobBannerAdapter adapter;

    AdMobBannerListener(AdMobBannerAdapter admobBannerAdapter) {
        this.adapter = admobBannerAdapter;
    }

    @Override
    public void onAdClosed() {
        Logger.info("Admob-Banner", "onAdClosed()");
        adapter.notifyClosed(false);
    }

    /**
     * Called when an ad request failed. Logs and reports the error code,
     * logs the mediation adapter class if known and reports the load failure.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Logger.info("Admob-Banner", "errorCode: %s", errorCode);
        // The raw code is tracked before mapping, so analytics keep the number while the adapter
        // gets the mapped message.
        adapter.putExtra("platform_error", String.valueOf(errorCode));

        String error = AdMobErrorMapper.map(errorCode);

        // adView may still be null when the failure arrives. The class name is null when no
        // mediation adapter was involved.
        if (adapter.adView != null) {
            String mediationClass = adapter.adView.getMediationAdapterClassName();
            if (mediationClass != null) {
                Logger.info("Admob-Banner", "mediation class " + mediationClass);
            }
        }

        adapter.notifyLoadFailed(error);
    }

    @Override
    public void onAdLeftApplication() {
        Logger.info("Admob-Banner", "onAdLeftApplication()");
        // Leaving the app is counted as the click; onAdClicked is not overridden.
        adapter.notifyClicked();
    }

    /**
     * Called when a banner ad has loaded.
     */
    @Override
    public void onAdLoaded() {
        Logger.info("Admob-Banner", "onAdLoaded()");
        adapter.notifyLoaded();
    }

    @Override
    public void onAdOpened() {
        Logger.info("Admob-Banner", "onAdOpened()");
        // Opening is reported as display.
        adapter.notifyDisplayed();
    }
}
