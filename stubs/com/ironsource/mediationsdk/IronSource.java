// Stand-in for IronSource's static API (com.ironsource.mediationsdk.IronSource): consent, the log
// listener, init and lifecycle hooks (logged), and loading and showing banners, interstitials and rewarded videos.
// A load answers on the main looper through the format's listener: ready, unless a test set no
// fill (then a load failure). A show of a ready ad reports opened, for rewarded videos the reward,
// then closed; a show of one not ready reports a show failure.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

import java.util.Arrays;

public abstract class IronSource {

	public enum AD_UNIT {
		REWARDED_VIDEO, INTERSTITIAL, BANNER
	}

	static final int NO_FILL = 509;

	private static boolean noFill;
	private static InterstitialListener interstitialListener;
	private static RewardedVideoManualListener rewardedVideoListener;
	private static boolean interstitialReady;
	private static boolean rewardedVideoReady;

	/** Test hook: when true, loads answer no fill. */
	public static void setNoFill(boolean value) {
		noFill = value;
	}

	public static void setConsent(boolean consent) {
	}

	public static void setLogListener(LogListener listener) {
	}

	public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
		Log.i("IronSource", "init " + appKey + " " + Arrays.toString(adUnits));
	}

	public static void onResume(Activity activity) {
		Log.i("IronSource", "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i("IronSource", "onPause");
	}

	public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
		return new IronSourceBannerLayout(activity);
	}

	public static void loadBanner(final IronSourceBannerLayout banner) {
		post(() -> {
			if (noFill) {
				banner.listener.onBannerAdLoadFailed(new IronSourceError(NO_FILL, "No fill"));
			} else {
				banner.listener.onBannerAdLoaded();
			}
		});
	}

	public static void setInterstitialListener(InterstitialListener listener) {
		interstitialListener = listener;
	}

	public static void loadInterstitial() {
		post(() -> {
			interstitialReady = !noFill;
			if (interstitialReady) {
				interstitialListener.onInterstitialAdReady();
			} else {
				interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(NO_FILL, "No fill"));
			}
		});
	}

	public static void showInterstitial(String placementName) {
		final boolean ready = interstitialReady;
		interstitialReady = false;
		post(() -> {
			if (ready) {
				interstitialListener.onInterstitialAdOpened();
				interstitialListener.onInterstitialAdClosed();
			} else {
				interstitialListener.onInterstitialAdShowFailed(new IronSourceError(NO_FILL, "No ads to show"));
			}
		});
	}

	public static void setManualLoadRewardedVideo(RewardedVideoManualListener listener) {
		rewardedVideoListener = listener;
	}

	public static void loadRewardedVideo() {
		post(() -> {
			rewardedVideoReady = !noFill;
			if (rewardedVideoReady) {
				rewardedVideoListener.onRewardedVideoAdReady();
			} else {
				rewardedVideoListener.onRewardedVideoAdLoadFailed(new IronSourceError(NO_FILL, "No fill"));
			}
		});
	}

	public static void showRewardedVideo(String placementName) {
		final boolean ready = rewardedVideoReady;
		rewardedVideoReady = false;
		post(() -> {
			if (ready) {
				rewardedVideoListener.onRewardedVideoAdOpened();
				rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
				rewardedVideoListener.onRewardedVideoAdClosed();
			} else {
				rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(NO_FILL, "No ads to show"));
			}
		});
	}

	private static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}
}
