/*
 * Sets the rewarded adapter's flag when AdColony reports a reward; the adapter reads that flag
 * when the ad closes.
 */
package com.norvomex.adapters;

import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

class AdColonyRewardCallback implements AdColonyRewardListener {

    final AdColonyRewardedAdapter adapter;

    AdColonyRewardCallback(AdColonyRewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReward(AdColonyReward zoneRewardEvent) {
        adapter.rewarded = true;
    }
}
