/*
 * Passes Google ad-view callbacks on to an AdMobBannerAdapter's notify methods and logs each event
 * under that adapter's tag. The owner is fixed at construction. Close, failed load, leaving the
 * app and loaded are forwarded to it, while opening is only logged.
 */
package com.norvomex.adapters;

import com.google.android.gms.ads.AdListener;
import com.norvomex.util.Logger;

class AdMobListenerAdapter extends AdListener {
    final AdMobBannerAdapter owner;

    AdMobListenerAdapter(AdMobBannerAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onAdClosed() {
        Logger.debug(AdMobBannerAdapter.TAG, "onAdClosed()");
        owner.notifyClosed(false);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Logger.debug(AdMobBannerAdapter.TAG, "errorCode: %s", errorCode);
        // Every error code is reported with the same no-fill reason, and the numeric code is kept
        // only in the log.
        owner.notifyLoadFailed("no-fill");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Logger.debug(AdMobBannerAdapter.TAG, "onAdLeftApplication()");
        // Leaving the app is the only event reported as a click.
        owner.notifyClicked();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger.debug(AdMobBannerAdapter.TAG, "onAdLoaded()");
        owner.notifyLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.debug(AdMobBannerAdapter.TAG, "onAdOpened()");
    }
}
