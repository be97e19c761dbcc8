// Stand-in for the AdColony SDK's static entry point (com.adcolony.sdk.AdColony): configure, the
// global reward listener and interstitial requests. A request answers on the main looper through
// its listener: filled, unless the app is not configured or a test set no fill.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {

	private static boolean noFill;
	private static boolean configured;
	static AdColonyRewardListener rewardListener;

	/** Test hook: when true, requests answer not filled. */
	public static void setNoFill(boolean value) {
		noFill = value;
	}

	public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
		configured = activity != null && appId != null && appId.length() > 0;
		return configured;
	}

	public static boolean setRewardListener(AdColonyRewardListener listener) {
		rewardListener = listener;
		return true;
	}

	public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener,
			AdColonyAdOptions options) {
		final boolean fills = configured && !noFill;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (fills) {
				listener.onRequestFilled(new AdColonyInterstitial(listener));
			} else {
				listener.onRequestNotFilled(new AdColonyZone());
			}
		});
		return configured;
	}
}
