/*
 * Receives rewarded-ad load results from the Google Mobile Ads SDK and forwards them to the owning
 * AdmobRewardedAdapter. A failure is logged, its raw code is stored as an extra and a mapped error
 * is reported. A success is reported only if the adapter's rewarded ad says it is loaded.
 */
package com.norvomex.adapters;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norvomex.util.Logger;

class AdmobRewardedLoadCallback extends RewardedAdLoadCallback {

    final AdmobRewardedAdapter adapter;

    AdmobRewardedLoadCallback(AdmobRewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardedAdFailedToLoad(int code) {
        Logger.error("Adapter-Admob-Rewarded", "onRewardedVideoAdFailedToLoad()");

        String adapterClass = adapter.rewardedAd.getMediationAdapterClassName();
        if (adapterClass != null) {
            Logger.debug("Adapter-Admob-Rewarded", "mediation class " + adapterClass);
        }

        // The raw SDK code is kept as a string, while listeners get the AdMobErrorMapper result.
        adapter.putExtra("platform_error", String.valueOf(code));

        adapter.notifyLoadFailed(AdMobErrorMapper.map(code));
    }

    @Override
    public void onRewardedAdLoaded() {
        Logger.debug("Adapter-Admob-Rewarded", "onRewardedVideoAdLoaded()");

        if (adapter.rewardedAd.isLoaded()) {
            adapter.notifyLoaded();
        } else {
            Logger.debug("Adapter-Admob-Rewarded", "onRewardedVideoAdLoaded(), but not ready");
        }
    }
}
