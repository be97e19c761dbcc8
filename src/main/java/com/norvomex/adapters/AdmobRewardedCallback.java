/*
 * Bridges Google rewarded-ad show events to the adapter. Opening notifies shown and a failed show
 * notifies show failure. An earned reward only sets the adapter's flag, which onRewardedAdClosed
 * then passes to notifyClosed. A reward must therefore arrive before the close to be counted.
 */
package com.norvomex.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.norvomex.util.Logger;

class AdmobRewardedCallback extends RewardedAdCallback {
    final AdmobRewardedAdapter adapter;
    AdmobRewardedCallback(final AdmobRewardedAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onRewardedAdOpened() {
        // Ad opened
        Logger.debug("Adapter-Admob-Rewarded", "onAdShowSuccess()");
        adapter.notifyShown();
    }

    @Override
    public void onRewardedAdClosed() {
        Logger.debug("Adapter-Admob-Rewarded", "onRewardedAdClosed()");
        adapter.notifyClosed(adapter.rewarded);
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // User earned reward.
        Logger.debug("Adapter-Admob-Rewarded", "onUserEarnedReward()");
        adapter.rewarded = true;
    }

    @Override
    public void onRewardedAdFailedToShow(int errorCode) {
        // Ad failed to display
        Logger.debug("Adapter-Admob-Rewarded", "onRewardedAdFailedToShow()");
        adapter.notifyShowFailed();
    }
}
