// Stand-in for the Chartboost SDK's static API (com.chartboost.sdk.Chartboost): start, the one
// delegate, lifecycle hooks, and caching and showing interstitials and rewarded videos by location.
// A cache answers on the main looper through the delegate: cached, unless a test set no fill
// (then NO_AD_FOUND). A show of a cached ad reports display, for rewarded videos the completion,
// then dismiss and close; a show with nothing cached reports nothing (Chartboost has no show
// failure callback).
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	public enum CBPIDataUseConsent {
		NO_BEHAVIORAL
	}

	private static boolean noFill;
	private static ChartboostDelegate delegate;
	private static String appId;
	private static final Set<String> cachedInterstitials = new HashSet<>();
	private static final Set<String> cachedRewardedVideos = new HashSet<>();

	/** Test hook: when true, caches answer NO_AD_FOUND. */
	public static void setNoFill(boolean value) {
		noFill = value;
	}

	public static void setPIDataUseConsent(Context context, CBPIDataUseConsent consent) {
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.appId = appId;
	}

	/** The app id of the last start (test read-back). */
	public static String getAppId() {
		return appId;
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void setShouldHideSystemUI(boolean hide) {
	}

	public static void setDelegate(ChartboostDelegate value) {
		delegate = value;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void cacheInterstitial(final String location) {
		post(() -> {
			if (!delegate.shouldRequestInterstitial(location)) {
				return;
			}
			if (noFill) {
				delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
			} else {
				cachedInterstitials.add(location);
				delegate.didCacheInterstitial(location);
			}
		});
	}

	public static boolean hasInterstitial(String location) {
		return cachedInterstitials.contains(location);
	}

	public static void showInterstitial(final String location) {
		if (!cachedInterstitials.remove(location)) {
			return;
		}
		post(() -> {
			if (delegate.shouldDisplayInterstitial(location)) {
				delegate.didDisplayInterstitial(location);
				delegate.didDismissInterstitial(location);
				delegate.didCloseInterstitial(location);
			}
		});
	}

	public static void cacheRewardedVideo(final String location) {
		post(() -> {
			if (noFill) {
				delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
			} else {
				cachedRewardedVideos.add(location);
				delegate.didCacheRewardedVideo(location);
			}
		});
	}

	public static boolean hasRewardedVideo(String location) {
		return cachedRewardedVideos.contains(location);
	}

	public static void showRewardedVideo(final String location) {
		if (!cachedRewardedVideos.remove(location)) {
			return;
		}
		post(() -> {
			if (delegate.shouldDisplayRewardedVideo(location)) {
				delegate.didDisplayRewardedVideo(location);
				delegate.didCompleteRewardedVideo(location, 1);
				delegate.didDismissRewardedVideo(location);
				delegate.didCloseRewardedVideo(location);
			}
		});
	}

	private static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}
}
