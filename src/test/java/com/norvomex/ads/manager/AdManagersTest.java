/*
 * Tests the ad managers that read a provider list from the grid and load it: the adapter
 * registry's contents, the fullscreen waterfall order, two managers built in turn, and native
 * display and reset. Each test runs with a local service started and the SDK initialised before
 * it. The noFill switches on the Facebook and Google request classes force load failures and are
 * cleared after each test along with the grid. A RecordingLogger collects lifecycle events into
 * heard so their order can be compared exactly.
 */
package com.norvomex.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norvomex.PromoteTesting.setGrid;
import static com.norvomex.PromoteTesting.startService;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.norvomex.IvySdk;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.adapters.AbstractAd;
import com.norvomex.adapters.AdLifecycleTest.RecordingLogger;
import com.norvomex.adapters.AdapterRegistry;
import com.norvomex.adapters.ChartboostManager;
import com.norvomex.ads.tracking.AdTrackingListener;
import com.norvomex.service.SdkService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

	/**
	 * Grid fragment spliced into the native tests; the house ads built from it point at
	 * com.promo.a.
	 */
	static final String APPS = "\"promotesss\":{\"appsss\":{\"a\":{\"package\":\"com.promo.a\",\"title\":\"A\","
			+ "\"icon\":\"https://service.example/a-icon.png\",\"cover\":\"https://service.example/a-cover.png\"}}}";

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> heard = new ArrayList<>();
	private final RecordingLogger logger = new RecordingLogger(heard);
	private final ModelCache models = new ModelCache(activity);
	private SdkService service;

	@Before
	public void start() throws Exception {
		service = startService(activity);
		IvySdk.onCreate(activity);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void restore() throws Exception {
		setGrid(null);
		service.stop();
		AdSettings.noFill = false;
		AdRequest.noFill = false;
	}

	@Test
	public void registryListsEveryAdapter() {
		Set<String> adapters = new HashSet<>();
		for (AbstractAd ad : AdapterRegistry.loadAdapters(activity)) {
			// Each adapter becomes a provider/type/id/network string, so the set counts distinct
			// combinations rather than adapter objects.
			adapters.add(ad.getProviderName() + " " + ad.getAdType() + " " + ad.getNetworkId() + " " + ad.getNetworkName());
		}
		assertEquals(75, adapters.size());
		assertTrue(adapters.containsAll(List.of("admob_2nd BANNER 70 Admob", "admob_3nd NATIVE_AD 0 Admob",
				"adx_3nd BANNER 44 Adx", "facebook_4nd BANNER 72 Facebook", "applovin_2nd BANNER 74 AppLovin",
				"chartboost_3nd REWARDED 0 Chartboost", "unity INTERSTITIAL 0 unity", "ironsource_3nd REWARDED 0 Ironsource",
				"adcolony REWARDED 0 AdColony", "adsfall BANNER 5 Adsfall", "adsfall NATIVE_AD 0 Adsfall",
				"adsfall INTERSTITIAL 0 Adsfall")));
	}

	@Test
	public void fullscreenFetchLoadsTheListedProvidersInOrderUntilOneLoads() throws Exception {
		// Waterfall: "unknown" is skipped without a request, facebook is requested and fails under
		// noFill, admob_2nd loads, and the last entry is never tried.
		setGrid(new JSONObject("{\"interstitial\":[{\"provider\":\"unknown\"},{\"provider\":\"facebook\",\"placement\":\"fb-1\"},"
				+ "{\"provider\":\"admob_2nd\",\"placement\":\"am-2\"},{\"provider\":\"admob\"}],"
				+ "\"rewarded\":[{\"provider\":\"admob\",\"placement\":\"am-r\"}]}"));
		AdSettings.noFill = true;
		InterstitialAdManager interstitial = new InterstitialAdManager(activity, models, null, null, null, null, null, logger);
		interstitial.fetch(activity);
		idle();
		assertTrue(interstitial.isReady());
		assertEquals("admob_2nd", interstitial.currentAdapter.getProviderName());
		assertEquals("am-2", interstitial.currentAdapter.getPlacementId());
		// Even while ready, tryShow with null views and listener is expected to return false.
		assertFalse(interstitial.tryShow(activity, null, null));
		// Two requests, not three: the unknown provider never produces a requested event.
		assertEquals(List.of("logger:requested", "logger:requested", "logger:loadFailed no-fill", "logger:loaded"), heard);

		AdRequest.noFill = true;
		RewardedAdManager rewarded = new RewardedAdManager(activity, models, null, null, null, null, null, logger);
		rewarded.fetch(activity);
		idle();
		assertFalse(rewarded.isReady());
		// After the failed load the manager still holds the rewarded adapter, and a plain second
		// fetch succeeds once noFill is cleared.
		assertEquals("am-r", rewarded.currentAdapter.getPlacementId());
		AdRequest.noFill = false;
		rewarded.fetch(activity);
		idle();
		assertTrue(rewarded.isReady());
	}

	@Test
	public void managersBuiltOneAfterTheOtherShareTheRegistrySoChartboostAnswersReachThem() throws Exception {
		// The static registry and the Chartboost delegate maps are reset by hand so nothing from
		// earlier tests can make either manager ready.
		BaseFullscreenManager.registryAdapters = null;
		for (String delegates : new String[] {"interstitialDelegates", "rewardedDelegates"}) {
			Field field = ChartboostManager.class.getDeclaredField(delegates);
			field.setAccessible(true);
			((Map<?, ?>) field.get(null)).clear();
		}
		setGrid(new JSONObject("{\"interstitial\":[{\"provider\":\"chartboost\"}],\"rewarded\":[{\"provider\":\"chartboost\"}]}"));
		InterstitialAdManager interstitial = new InterstitialAdManager(activity, models, null, null, null, null, null, logger);
		interstitial.fetch(activity);
		RewardedAdManager rewarded = new RewardedAdManager(activity, models, null, null, null, null, null, logger);
		rewarded.fetch(activity);
		// Both managers fetch before the looper runs, so both must be ready from the same pass.
		idle();
		assertTrue(interstitial.isReady());
		assertTrue(rewarded.isReady());
	}

	@Test
	public void nativeShowWaitsForALoadAndHearsTheAd() throws Exception {
		setGrid(new JSONObject("{\"native\":[{\"provider\":\"adsfall\",\"placement\":\"house\"}]," + APPS + "}"));
		NativeAdManager manager = new NativeAdManager(activity, models, null, null, null, null, null, logger);
		FrameLayout box = new FrameLayout(activity);
		// The container is passed under this key; the house ad view is expected to be added to it.
		Map<String, View> views = Map.of("NativeAdsContainerView", box);
		// Nothing is loaded yet, so this returns false; the later fetch still fills the box
		// without another tryShow.
		assertFalse(manager.tryShow(activity, views, null));
		manager.fetch(activity);
		idle();
		assertTrue(manager.isReady());
		assertEquals(1, box.getChildCount());
		assertTrue(manager.displaying);

		AbstractAd ad = manager.currentAdapter;
		// Reset while the ad is displayed keeps it ready, unlike the next test where it is not on
		// screen.
		manager.reset();
		assertTrue(manager.isReady());
		// The house ad's click opens the promoted app with referrer fallback_native.
		box.getChildAt(0).performClick();
		assertEquals("market://details?id=com.promo.a&referrer=fallback_native",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// Click and close on the adapter itself; after the looper runs, the manager drops its
		// adapter and clears displaying.
		ad.notifyClicked();
		ad.notifyClosed(false);
		idle();
		assertFalse(manager.displaying);
		assertNull(manager.currentAdapter);
		assertEquals(List.of("logger:requested", "logger:loaded", "logger:shown", "logger:clicked", "logger:closed false"), heard);
	}

	@Test
	public void nativeResetClearsAnAdNotOnScreenAndTheFallbackLoadsWithTheSettings() throws Exception {
		// Facebook is listed first and loads since noFill is off; adsfall is reached only through
		// loadFallback below.
		setGrid(new JSONObject("{\"native\":[{\"provider\":\"facebook\"},{\"provider\":\"adsfall\",\"placement\":\"house\"}]," + APPS + "}"));
		NativeAdManager manager = new NativeAdManager(activity, models, null, null, null, null, null, logger);
		manager.fetch(activity);
		idle();
		assertTrue(manager.isReady());
		manager.reset();
		assertFalse(manager.isReady());
		assertNull(manager.currentAdapter);

		manager.loadFallback(new AdTrackingListener() {
			public void onFetchSucceeded(AbstractAd ad) { heard.add("fallback:" + ad.getPlacementId()); }
			public void onFetchFailed(AbstractAd ad) { heard.add("fallback failed"); }
		});
		idle();
		// The fallback load reports to its own listener only, adding no logger events.
		assertEquals(List.of("logger:requested", "logger:loaded", "fallback:house"), heard);
	}
}
