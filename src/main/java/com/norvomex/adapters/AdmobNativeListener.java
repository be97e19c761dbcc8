/*
 * Forwards AdMob ad events to an AdmobNativeAdapter with a log line each; clicks and load failures
 * reach the adapter, while a successful load is only logged.
 */
package com.norvomex.adapters;

import com.google.android.gms.ads.AdListener;
import com.norvomex.util.Logger;

class AdmobNativeListener extends AdListener {
    final AdmobNativeAdapter adapter;

    AdmobNativeListener(AdmobNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        Logger.debug("Adapter-Admob-Native", "onAdClicked");
        adapter.notifyClicked();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Logger.debug("Adapter-Admob-Native", "onAdFailedToLoad");
        // The numeric errorCode is dropped; every failure reaches the adapter with the reason
        // "other".
        adapter.notifyLoadFailed("other");
    }

    @Override
    public void onAdLoaded() {
        Logger.debug("Adapter-Admob-Native", "onAdLoaded");
    }
}
