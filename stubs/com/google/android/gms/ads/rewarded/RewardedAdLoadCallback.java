// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (pre-v20 API): the answer to a rewarded load.
package com.google.android.gms.ads.rewarded;

public class RewardedAdLoadCallback {

	public void onRewardedAdLoaded() {
	}

	public void onRewardedAdFailedToLoad(int errorCode) {
	}
}
