// Stand-in for Unity Ads' static API, legacy 3.x listener form (com.unity3d.ads.UnityAds). After
// initialize every placement is ready unless a test set no fill. load and show answer on the main
// looper through the listener given to initialize: load reports the placement ready; a show of a
// ready placement reports start, then finish COMPLETED; a show of one not ready reports SHOW_ERROR.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

	public enum FinishState {
		COMPLETED
	}

	public enum UnityAdsError {
		SHOW_ERROR
	}

	private static boolean noFill;
	private static IUnityAdsListener listener;
	private static String gameId;

	/** Test hook: when true, no placement is ready. */
	public static void setNoFill(boolean value) {
		noFill = value;
	}

	public static void initialize(Activity activity, String gameId, IUnityAdsListener value, boolean testMode) {
		UnityAds.gameId = gameId;
		listener = value;
	}

	/** The game id of the last initialize (test read-back). */
	public static String getGameId() {
		return gameId;
	}

	public static boolean isReady(String placementId) {
		return listener != null && !noFill;
	}

	public static void load(final String placementId) {
		post(() -> {
			if (isReady(placementId)) {
				listener.onUnityAdsReady(placementId);
			}
		});
	}

	public static void show(Activity activity, final String placementId) {
		final boolean ready = isReady(placementId);
		post(() -> {
			if (ready) {
				listener.onUnityAdsStart(placementId);
				listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
			} else if (listener != null) {
				listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
			}
		});
	}

	private static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}
}
