/*
 * Tests the two Admob fallback managers, interstitial and rewarded, through their fetch,
 * ensureReady and showFallback cycle. The sink records each event name plus any errorCode, and the
 * close listener adds a "closed" line, so one list gives the order of logged events and listener
 * calls. The static AdRequest switches make a load fail or the viewer skip, and they are reset
 * after each test.
 */
package com.norvomex.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.norvomex.ads.api.AdCloseListener;
import com.norvomex.ads.api.AdSlotInfo;
import com.norvomex.ads.api.AdType;
import com.norvomex.networks.events.ActivityEventSink;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobFallbackManagersTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> heard = new ArrayList<>();
	private final ActivityEventSink sink = new ActivityEventSink(activity) {
		@Override
		public void logEvent(String eventName, Bundle parameters) {
			// An error code is appended only when the Bundle has one; the no-fill failures below
			// show 3.
			heard.add(eventName + (parameters.containsKey("errorCode") ? " " + parameters.getInt("errorCode") : ""));
		}
	};
	private final AdCloseListener closeListener = new AdCloseListener() {
		public void onAdLoadSuccess(AdSlotInfo slot) {}
		public void onAdLoadFail(AdType adType) {}
		public void onAdShowSuccess(AdSlotInfo slot) {}
		public void onAdShowFail(AdType adType) {}
		public void onAdClicked(AdSlotInfo slot) {}
		public void onAdClosed(AdSlotInfo slot, boolean rewarded) { heard.add("closed " + slot.adType + " " + rewarded); }
	};

	@After
	public void resetStandIn() {
		AdRequest.noFill = false;
		AdRequest.viewerSkips = false;
	}

	/**
	 * One placement entry keyed "p".
	 */
	private JSONObject config() throws Exception {
		return new JSONObject("{\"p\":{\"placement\":\"ca-app-pub-1/2\"}}");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void interstitialLoadsShowsOnceAndFetchesAgainAfterTheShow() throws Exception {
		AdmobInterstitialManager manager = new AdmobInterstitialManager(activity, sink, config(), closeListener);
		manager.fetch(activity);
		manager.ensureReady(); // still loading: kept
		idle();
		assertTrue(manager.isLoaded());
		manager.ensureReady(); // loaded and unshown: kept
		manager.showFallback(activity);
		idle();
		// The expected list shows a single shown/closed pair, so a used-up ad is not shown twice.
		manager.showFallback(activity); // used up: not shown again
		idle();
		// The show spent the ad, so ensureReady requests a new one, the last line.
		manager.ensureReady();
		assertEquals(List.of("interstitial_requested", "interstitial_loaded", "interstitial_shown",
				"interstitial_closed", "closed INTERSTITIAL false", "interstitial_requested"), heard);
	}

	@Test
	public void interstitialFailureIsLoggedAndFetchedAgain() throws Exception {
		AdRequest.noFill = true;
		AdmobInterstitialManager manager = new AdmobInterstitialManager(activity, sink, config(), closeListener);
		manager.fetch(activity);
		idle();
		assertFalse(manager.isLoaded());
		manager.ensureReady();
		// After a failed load, ensureReady issues a fresh request.
		assertEquals(List.of("interstitial_requested", "interstitial_load_failed 3", "interstitial_requested"), heard);
	}

	@Test
	public void rewardedClosesRewardedOnlyAfterTheReward() throws Exception {
		AdmobRewardedManager manager = new AdmobRewardedManager(activity, sink, config(), closeListener);
		manager.fetch(activity);
		idle();
		assertTrue(manager.isLoaded());
		manager.ensureReady(); // loaded and unshown: kept
		manager.showFallback(activity);
		// Checked before the looper runs: showing makes the manager not loaded right away.
		assertFalse(manager.isLoaded());
		idle();
		// Set before the second load so that show ends with no video_completed and a close
		// reported as unrewarded.
		AdRequest.viewerSkips = true;
		manager.ensureReady(); // shown: fetches again
		idle();
		manager.showFallback(activity);
		idle();
		assertEquals(List.of("video_requested", "video_loaded", "video_shown", "video_completed",
				"closed REWARDED true", "video_requested", "video_loaded", "video_shown", "closed REWARDED false"), heard);
	}

	@Test
	public void rewardedFailureIsLoggedAndFetchedAgain() throws Exception {
		AdRequest.noFill = true;
		AdmobRewardedManager manager = new AdmobRewardedManager(activity, sink, config(), closeListener);
		manager.fetch(activity);
		idle();
		assertFalse(manager.isLoaded());
		manager.ensureReady();
		// Same failure path as the interstitial, logged under video_ names.
		assertEquals(List.of("video_requested", "video_load_failed 3", "video_requested"), heard);
	}
}
