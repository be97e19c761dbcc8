/*
 * Runs each Facebook adapter (banner, native banner, interstitial, rewarded and native) through
 * the shared fetch helper and checks the event sequence recorded in heard. Static switches on
 * AdSettings make the next request fail with no fill, or make the viewer click or skip.
 * NativeAd.serve sets the content a native ad returns. All of these are static, so the @After
 * method resets them for the next test. Each action is followed by idle so that callbacks posted
 * to the main looper are recorded before the assertions.
 */
package com.norvomex.adapters;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.norvomex.ads.api.AdType;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import res.R;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdaptersTest extends NetworkAdapterTest {

	@After
	public void resetStandIn() {
		AdSettings.noFill = false;
		AdSettings.viewerClicks = false;
		AdSettings.viewerSkips = false;
		NativeAd.serve(null, null, null);
	}

	/**
	 * Looks the view up by id under root and reads its text; a missing view, or a view that is not
	 * a TextView, fails with an exception.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void bannerLoadsAViewThatReportsClicks_noFillIsAFailure() throws Exception {
		// The fetch helper sets placement unit-1 when the adapter has no config, which is the
		// placement id checked here.
		FacebookBannerAdapter ad = fetch(new FacebookBannerAdapter(activity, "facebook", AdType.BANNER));
		assertEquals("unit-1", ad.getPlacementId());
		ad.display(activity, listener);
		// A click on the banner's view reaches both the listener and the logger, while display by
		// itself adds no shown event.
		ad.createView().performClick();
		idle();
		// With noFill set, the same adapter's next fetch fails, and the logger receives the cause
		// no-fill.
		AdSettings.noFill = true;
		ad.fetch(activity, fetchCallback);
		idle();
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded", "listener:clicked", "logger:clicked",
				"logger:requested", "fetch:failed", "logger:loadFailed no-fill"), heard);
	}

	@Test
	public void nativeAdBannerShowsTheAdInItsLayoutAndReportsClicks_noFillIsAFailure() throws Exception {
		NativeAd.serve("Acme Games", "12 friends play this", "Install");
		FacebookBannerAdapter2 ad = fetch(new FacebookBannerAdapter2(activity, "facebook", AdType.BANNER));
		ad.display(activity, listener);
		// display is called twice and logs displayed twice, yet the banner still has one child, so
		// a repeated display does not add the ad layout again.
		ad.display(activity, listener);
		View banner = ad.createView();
		assertEquals(1, ((ViewGroup) banner).getChildCount());
		assertEquals("unit-1", ad.getPlacementId());
		assertEquals("Acme Games", text(banner, R.id.native_ad_title));
		assertEquals("12 friends play this", text(banner, R.id.native_ad_social_context));
		// The sponsored label is fixed text, not served content.
		assertEquals("Sponsored", text(banner, R.id.native_ad_sponsored_label));
		assertEquals("Install", text(banner, R.id.native_ad_call_to_action));
		assertEquals(View.VISIBLE, banner.findViewById(R.id.native_ad_call_to_action).getVisibility());
		banner.findViewById(R.id.native_ad_call_to_action).performClick();
		idle();
		AdSettings.noFill = true;
		ad.fetch(activity, fetchCallback);
		idle();
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded", "logger:displayed", "logger:displayed",
				"listener:clicked", "logger:clicked", "logger:requested", "fetch:failed", "logger:loadFailed no-fill"), heard);
	}

	@Test
	public void interstitialShowsReportsClickAndCloses_aFailedOneCannotShow() throws Exception {
		FacebookInterstitialAdapter ad = fetch(new FacebookInterstitialAdapter(activity, "facebook", AdType.INTERSTITIAL));
		assertEquals("unit-1", ad.getPlacementId());
		// viewerClicks makes the interstitial click once it is shown, so one display yields shown,
		// clicked, then a close without reward.
		AdSettings.viewerClicks = true;
		ad.display(activity, listener);
		idle();
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded", "listener:shown", "logger:shown",
				"listener:clicked", "logger:clicked", "listener:closed false", "logger:closed false"), take());

		AdSettings.noFill = true;
		ad.fetch(activity, fetchCallback);
		idle();
		// Showing after a failed load reaches onAdShowFailed and the logger, with no shown or
		// closed events.
		ad.display(activity, listener);
		idle();
		assertEquals(List.of("logger:requested", "fetch:failed", "logger:loadFailed no-fill",
				"listener:showFailed", "logger:showFailed"), take());
	}

	@Test
	public void rewardedIsRewardedOnlyAfterTheVideoCompleted() throws Exception {
		FacebookRewardedAdapter ad = fetch(new FacebookRewardedAdapter(activity, "facebook", AdType.REWARDED));
		assertEquals("unit-1", ad.getPlacementId());
		ad.display(activity, listener);
		idle();
		// viewerSkips makes the next video end early, so its close carries false, while the
		// completed one before it carried true.
		AdSettings.viewerSkips = true;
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
		AdSettings.noFill = true;
		FacebookRewardedAdapter ad = fetch(new FacebookRewardedAdapter(activity, "facebook", AdType.REWARDED));
		// The platform error code of the failed load is kept in the tracking parameters under
		// platform_errorcode.
		assertEquals("1001", ad.getTrackingParams().toBundle().getString("platform_errorcode"));
		ad.display(activity, listener);
		idle();
		assertEquals(List.of("logger:requested", "fetch:failed", "logger:loadFailed no-fill",
				"listener:showFailed", "logger:showFailed"), heard);
	}

	@Test
	public void nativeRendersIntoTheContainerAndReportsClicks_noFillIsAFailure() throws Exception {
		FrameLayout container = new FrameLayout(activity);
		FacebookNativeAdapter ad = fetch(new FacebookNativeAdapter(activity, "facebook", AdType.NATIVE_AD));
		// The native adapter renders into the view passed under the key NativeAdsContainerView,
		// and that view's first child is the clickable ad.
		ad.show(activity, Map.of("NativeAdsContainerView", container), listener);
		idle();
		container.getChildAt(0).performClick();
		idle();
		AdSettings.noFill = true;
		ad.fetch(activity, fetchCallback);
		idle();
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded", "logger:displayed", "logger:displayed",
				"listener:clicked", "logger:clicked", "logger:requested", "fetch:failed", "logger:loadFailed no-fill"), heard);
	}
}
