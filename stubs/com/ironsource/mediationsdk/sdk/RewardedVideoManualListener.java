// Stand-in for IronSource's manual-load rewarded-video callbacks
// (com.ironsource.mediationsdk.sdk.RewardedVideoManualListener).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface RewardedVideoManualListener extends RewardedVideoListener {

	void onRewardedVideoAdReady();

	void onRewardedVideoAdLoadFailed(IronSourceError error);
}
