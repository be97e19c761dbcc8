// Stand-in for the AdColony SDK's static entry point (com.adcolony.sdk.AdColony): configure, the
// global reward listener and interstitial requests. A request answers on the main looper through
// its listener: filled, unless the app or the zone is not configured or a test set no fill.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class AdColony {

	private static boolean noFill;
	private static boolean configured;
	private static List<String> zones = Arrays.asList();
	static AdColonyRewardListener rewardListener;

	/** Test hook: when true, requests answer not filled. */
	public static void setNoFill(boolean value) {
		noFill = value;
	}

	public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
		configured = activity != null && appId != null && appId.length() > 0;
		zones = Arrays.asList(zoneIds);
		return configured;
	}

	public static boolean setRewardListener(AdColonyRewardListener listener) {
		rewardListener = listener;
		return true;
	}

	public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener,
			AdColonyAdOptions options) {
		final boolean fills = configured && zones.contains(zoneId) && !noFill;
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
