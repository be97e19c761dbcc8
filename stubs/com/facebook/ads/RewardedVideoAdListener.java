// Stand-in for Audience Network's RewardedVideoAdListener: the video completed, the ad closed.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
	void onRewardedVideoCompleted();

	void onRewardedVideoClosed();
}
