// Stand-in for a filled AdColony ad (com.adcolony.sdk.AdColonyInterstitial). An ad shows once; showing reports
// opened, the reward to the global reward listener when the app has set one, then closed, all on
// the main looper through the request's listener.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {

	private final AdColonyInterstitialListener listener;
	private boolean expired;

	AdColonyInterstitial(AdColonyInterstitialListener listener) {
		this.listener = listener;
	}

	public boolean isExpired() {
		return expired;
	}

	public boolean show() {
		if (expired) {
			return false;
		}
		expired = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onOpened(this);
			AdColonyRewardListener rewardListener = AdColony.rewardListener;
			if (rewardListener != null) {
				rewardListener.onReward(new AdColonyReward());
			}
			listener.onClosed(this);
		});
		return true;
	}

	public boolean destroy() {
		expired = true;
		return true;
	}
}
