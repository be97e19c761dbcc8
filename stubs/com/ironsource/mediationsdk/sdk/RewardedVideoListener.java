// Stand-in for IronSource's rewarded-video display callbacks
// (com.ironsource.mediationsdk.sdk.RewardedVideoListener).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

/**
 * This stub lacks IronSource's started, ended, clicked and availability-changed callbacks.
 */
public interface RewardedVideoListener {

	void onRewardedVideoAdOpened();

	void onRewardedVideoAdRewarded(Placement placement);

	void onRewardedVideoAdClosed();

	void onRewardedVideoAdShowFailed(IronSourceError error);
}
