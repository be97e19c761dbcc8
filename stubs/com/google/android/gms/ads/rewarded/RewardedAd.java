// Stand-in for Google Mobile Ads' RewardedAd (pre-v20 API). A load answers on the main looper
// (filled unless AdRequest.noFill). A show of a loaded ad reports it opened, the reward (unless
// AdRequest.viewerSkips), then closed, and uses the ad up; a show of an ad that is not loaded
// reports the show failure ERROR_CODE_NOT_READY.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
	private final String adUnitId;
	private boolean loaded;

	public RewardedAd(Context context, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** The ad unit it was made for (test read-back). */
	public String getAdUnitId() {
		return adUnitId;
	}

	public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
		final boolean fills = !AdRequest.noFill;
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = fills;
			if (fills) callback.onRewardedAdLoaded();
			else callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show(Activity activity, final RewardedAdCallback callback) {
		final boolean shows = loaded;
		final boolean skips = AdRequest.viewerSkips;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!shows) {
				callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
				return;
			}
			callback.onRewardedAdOpened();
			if (!skips) callback.onUserEarnedReward(new RewardItem() {});
			callback.onRewardedAdClosed();
		});
	}

	/** The stand-in loads without mediation, so there is no mediation adapter class. */
	public String getMediationAdapterClassName() {
		return null;
	}
}
