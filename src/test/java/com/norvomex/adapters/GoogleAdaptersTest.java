/*
 * Drives the AdMob and Ad Manager adapters for banner, rewarded, interstitial and native ads
 * through the shared fetch helper, and checks events, request details and failure causes. Static
 * switches on AdRequest select no fill, a viewer click or a skip, and they are reset after each
 * test. Several tests use take to compare the events of one phase, then start the next phase from
 * an empty list.
 */
package com.norvomex.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.norvomex.ads.api.AdType;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdaptersTest extends NetworkAdapterTest {

	@After
	public void resetStandIn() {
		AdRequest.noFill = false;
		AdRequest.viewerClicks = false;
		AdRequest.viewerSkips = false;
	}

	@Test
	public void bannerLoadsAView_reportsOpenAsDisplayedAndLeavingAsClick_andAsksForTestAdsInTestMode() throws Exception {
		// A fixed Android ID is stored so that the test device id put in the request is the same
		// on every run.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		AdxBannerAdapter ad = new AdxBannerAdapter(activity, "adx", AdType.BANNER);
		// The adapter is configured before fetch, so the helper keeps this config, with test set
		// to true, instead of applying its default.
		ad.setup(new org.json.JSONObject("{\"placement\":\"unit-1\",\"test\":true}"));
		fetch(ad);
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded"), take());
		PublisherAdView view = (PublisherAdView) ad.createView();
		// In test mode the request lists exactly one test device; the no-fill test, without test
		// mode, expects an empty list.
		assertEquals(List.of("D1AA20CBB5E76FDAC4387BD27E732FFB"), view.getRequest().getTestDevices());
		assertEquals("unit-1", view.getAdUnitId());

		ad.display(activity, listener);
		view.performClick();
		idle();
		// After display and a click, the events run displayed, clicked, then closed false; the
		// banner reports no shown event.
		assertEquals(List.of("logger:displayed", "listener:clicked", "logger:clicked",
				"listener:closed false", "logger:closed false"), take());
	}

	@Test
	public void bannerNoFillIsALoadFailureWithItsReason() throws Exception {
		AdRequest.noFill = true;
		AdMobBannerAdapter ad = fetch(new AdMobBannerAdapter(activity, "admob", AdType.BANNER));
		assertEquals(List.of("logger:requested", "fetch:failed", "logger:loadFailed no-fill"), take());
		// The network's error code is kept as platform_error in the tracking parameters, alongside
		// the no-fill cause given to the logger.
		assertEquals("3", ad.getTrackingParams().toBundle().getString("platform_error"));
		assertEquals(List.of(), ((PublisherAdView) ad.createView()).getRequest().getTestDevices());
	}

	@Test
	public void rewardedClosesRewardedOnlyAfterTheReward() throws Exception {
		AdmobRewardedAdapter ad = fetch(new AdmobRewardedAdapter(activity, "admob", AdType.REWARDED));
		// The adapter hands its configured placement to the rewarded ad as the unit id.
		assertEquals("unit-1", ad.rewardedAd.getAdUnitId());
		ad.display(activity, listener);
		idle();
		AdRequest.viewerSkips = true;
		ad.fetch(activity, fetchCallback);
		idle();
		ad.display(activity, listener);
		idle();
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded",
				"listener:shown", "logger:shown", "listener:closed true", "logger:closed true",
				"logger:requested", "fetch:succeeded", "logger:loaded",
				"listener:shown", "logger:shown", "listener:closed false", "logger:closed false"), heard);
	}

	@Test
	public void rewardedLoadFailureCarriesThePlatformErrorAndAShowOfItFails() throws Exception {
		AdRequest.noFill = true;
		AdmobRewardedAdapter ad = fetch(new AdmobRewardedAdapter(activity, "admob", AdType.REWARDED));
		assertEquals("3", ad.getTrackingParams().toBundle().getString("platform_error"));
		ad.display(activity, listener);
		idle();
		assertEquals(List.of("logger:requested", "fetch:failed", "logger:loadFailed no-fill",
				"listener:showFailed", "logger:showFailed"), heard);
	}

	@Test
	public void interstitialShowsReportsLeavingAsClickAndCloses_aFailedOneCannotShow() throws Exception {
		// AdxInterstitialAdapter is assignable to AdmobInterstitialAdapter, so the same variable
		// is used for both phases below.
		AdmobInterstitialAdapter ad = fetch(new AdxInterstitialAdapter(activity, "adx", AdType.INTERSTITIAL));
		AdRequest.viewerClicks = true;
		ad.display(activity, listener);
		idle();
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded", "listener:shown", "logger:shown",
				"listener:clicked", "logger:clicked", "listener:closed false", "logger:closed false"), take());

		AdRequest.noFill = true;
		ad.fetch(activity, fetchCallback);
		idle();
		ad.display(activity, listener);
		idle();
		assertEquals(List.of("logger:requested", "fetch:failed", "logger:loadFailed no-fill",
				"listener:showFailed", "logger:showFailed"), take());
	}

	@Test
	public void admobNativeShowsInTheContainerAndReportsClicks_itsFailureIsOther() throws Exception {
		FrameLayout container = new FrameLayout(activity);
		AdmobNativeAdapter ad = fetch(new AdmobNativeAdapter(activity, "admob", AdType.NATIVE_AD));
		// The container's first child already exists when show returns, so it is clicked without
		// idling first.
		ad.show(activity, Map.of("NativeAdsContainerView", container), listener);
		container.getChildAt(0).performClick();
		idle();
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded", "logger:displayed",
				"listener:clicked", "logger:clicked"), take());

		AdRequest.noFill = true;
		// A fresh adapter is fetched for the failure case; an AdMob native failure reaches the
		// logger as "other", not "no-fill".
		fetch(new AdmobNativeAdapter(activity, "admob", AdType.NATIVE_AD));
		assertEquals(List.of("logger:requested", "fetch:failed", "logger:loadFailed other"), take());
	}

	@Test
	public void adxNativeIsShownOnImpression_reportsClickAndClose_itsFailureIsNoFill() throws Exception {
		FrameLayout container = new FrameLayout(activity);
		AdxNativeAdapter ad = new AdxNativeAdapter(activity, "adx", AdType.NATIVE_AD);
		// Before any fetch, show returns false and reports a show failure to the listener.
		assertFalse(ad.show(activity, Map.of("NativeAdsContainerView", container), listener));
		idle();
		fetch(ad);
		ad.show(activity, Map.of("NativeAdsContainerView", container), listener);
		idle();
		View view = container.getChildAt(0);
		view.performClick();
		idle();
		// This native ad reports shown once it is placed in the container, and after a click it
		// closes without reward.
		assertEquals(List.of("listener:showFailed", "logger:requested", "fetch:succeeded", "logger:loaded",
				"listener:shown", "logger:shown", "listener:clicked", "logger:clicked",
				"listener:closed false", "logger:closed false"), take());

		AdRequest.noFill = true;
		fetch(new AdxNativeAdapter(activity, "adx", AdType.NATIVE_AD));
		assertEquals(List.of("logger:requested", "fetch:failed", "logger:loadFailed no-fill"), take());
	}
}
