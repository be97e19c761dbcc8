/*
 * Drives the AdColony, Chartboost, Unity Ads, IronSource and AppLovin adapters through setup,
 * fetch, display and failure. Every callback and logger event goes into one list, tagged with the
 * provider name. Each adapter is prepared with its grid entry and a RecordingLogger, and fetch and
 * display idle the main looper so that posted callbacks are recorded before the next step. Static
 * state is shared across tests: the SDK no-fill switches and the grid are reset after each test,
 * and Chartboost and IronSource manager state is reset by reflection at the start of their tests.
 * Log counts read through ShadowLog check one-time initialisation and disabled providers.
 */
package com.norvomex.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.chartboost.sdk.Chartboost;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.norvomex.ads.api.AdType;
import com.norvomex.ads.tracking.AdTrackingListener;
import com.norvomex.networks.grid.GridManager;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** AdColony, Chartboost, Unity Ads, IronSource and AppLovin adapters, driven as a manager does. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdaptersTest {

	/**
	 * Callback entries carry the provider name, so several adapters can share this list and still
	 * be told apart.
	 */
	private final List<String> heard = new ArrayList<>();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private final AdTrackingListener fetchCallback = new AdTrackingListener() {
		public void onFetchSucceeded(AbstractAd ad) { heard.add("fetched " + ad.getProviderName()); }
		public void onFetchFailed(AbstractAd ad) { heard.add("fetchFailed " + ad.getProviderName()); }
	};

	private final AdListener2 listener = new AdListener2() {
		public void onAdClosed(AbstractAd ad, boolean rewarded) { heard.add("closed " + ad.getProviderName() + " " + rewarded); }
		public void onAdShown(AbstractAd ad) { heard.add("shown " + ad.getProviderName()); }
		public void onAdClicked(AbstractAd ad) { heard.add("clicked " + ad.getProviderName()); }
		public void onAdShowFailed(AdType adType) { heard.add("showFailed " + adType); }
	};

	/**
	 * No-fill switches and the grid are static, so every test restores them to avoid leaking into
	 * the next one.
	 */
	@After
	public void fill() throws Exception {
		AdColony.setNoFill(false);
		Chartboost.setNoFill(false);
		UnityAds.setNoFill(false);
		IronSource.setNoFill(false);
		AppLovinAdService.setNoFill(false);
		setGrid(null);
	}

	/**
	 * Sets the adapter up from its entry JSON and attaches the logger but does not fetch, so a
	 * test can display before fetching.
	 */
	private <A extends AbstractAd<?>> A prepared(A ad, String entry) throws Exception {
		ad.setup(new JSONObject(entry));
		ad.setEventHandler(new AdLifecycleTest.RecordingLogger(heard));
		return ad;
	}

	private void fetch(AbstractAd<?> ad) {
		ad.fetch(activity, fetchCallback);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void display(AbstractAd<?> ad) {
		ad.display(activity, listener);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Puts the view into the activity's content view and runs the looper, so work posted on
	 * attaching is done before the next check.
	 */
	private void attach(View view) {
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Replaces the static grid for every reader; null removes it.
	 */
	private static void setGrid(String grid) throws Exception {
		Field field = GridManager.class.getDeclaredField("gridJson");
		field.setAccessible(true);
		field.set(null, grid == null ? null : new JSONObject(grid));
	}

	/**
	 * Counts log entries under the tag whose message contains the text.
	 */
	private static long logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
	}

	@Test
	public void adColonyConfiguresFromTheGridFillsShowsAndRewards() throws Exception {
		// Without AdColony settings in the grid the provider is disabled, and loading twice logs
		// that only once.
		AdColonyInterstitialAdapter unset = prepared(new AdColonyInterstitialAdapter(activity, "unset", AdType.INTERSTITIAL), "{}");
		unset.load(activity);
		unset.load(activity);
		assertEquals(1, logged("AdColony", "No AdColony settings, provider disabled"));
		setGrid("{\"providers\":{\"AdColony\":{\"appId\":\"app\"}}}");
		// With an app id but no zones, the rewarded adapter is disabled for lack of zones.
		prepared(new AdColonyRewardedAdapter(activity, "nozones", AdType.REWARDED), "{}").load(activity);
		assertEquals(1, logged("AdColony", "No AdColony zones, provider disabled"));
		// Any events from these disabled loads are drained and cleared, so the list below starts
		// empty.
		shadowOf(Looper.getMainLooper()).idle();
		heard.clear();

		setGrid("{\"providers\":{\"AdColony\":{\"appId\":\"app\",\"zones\":[\"z1\",\"z2\"]}}}");
		AdColonyInterstitialAdapter interstitial =
				prepared(new AdColonyInterstitialAdapter(activity, "adcolony", AdType.INTERSTITIAL), "{\"zone\":\"z1\"}");
		// Display before fetch fails the show, so only showFailed and its log appear.
		display(interstitial);
		fetch(interstitial);
		display(interstitial);
		AdColonyRewardedAdapter rewarded =
				prepared(new AdColonyRewardedAdapter(activity, "adcolony_rv", AdType.REWARDED), "{\"zone\":\"z2\"}");
		// No fill fails the first rewarded fetch; the second fetch on the same adapter, with fill
		// restored, succeeds.
		AdColony.setNoFill(true);
		fetch(rewarded);
		AdColony.setNoFill(false);
		fetch(rewarded);
		display(rewarded);
		assertEquals(List.of("showFailed INTERSTITIAL", "logger:showFailed",
				"logger:requested", "fetched adcolony", "logger:loaded",
				"shown adcolony", "logger:shown", "closed adcolony false", "logger:closed false",
				"logger:requested", "fetchFailed adcolony_rv", "logger:loadFailed no-fill",
				"logger:requested", "fetched adcolony_rv", "logger:loaded",
				"shown adcolony_rv", "logger:shown", "closed adcolony_rv true", "logger:closed true"), heard);
	}

	@Test
	public void chartboostCachesShowsAndRewardsByLocation() throws Exception {
		// The delegate maps and the started flag are static in ChartboostManager, so they are
		// reset to start from scratch.
		ChartboostManager.interstitialDelegates.clear();
		ChartboostManager.rewardedDelegates.clear();
		Field started = ChartboostManager.class.getDeclaredField("started");
		started.setAccessible(true);
		started.set(null, false);
		// The two interstitials differ only in ScreenType; the rewarded entry uses the plural keys
		// appIds and appSignatures.
		ChartboostNonRewardedAdapter game = prepared(new ChartboostNonRewardedAdapter(activity, "chartboost",
				AdType.INTERSTITIAL, ScreenType.FIRST_CALL), "{\"appId\":\"a\",\"appSignature\":\"s\"}");
		ChartboostNonRewardedAdapter settings = prepared(new ChartboostNonRewardedAdapter(activity, "chartboost_2nd",
				AdType.INTERSTITIAL, ScreenType.SECOND_CALL), "{\"appId\":\"a\",\"appSignature\":\"s\"}");
		ChartboostRewardedAdapter rewarded = prepared(new ChartboostRewardedAdapter(activity, "chartboost_rv",
				AdType.REWARDED, ScreenType.FIRST_CALL), "{\"appIds\":\"a\",\"appSignatures\":\"s\"}");
		display(settings);
		Chartboost.setNoFill(true);
		fetch(game);
		// The app id from the entry reaches Chartboost even though this fetch got no fill.
		assertEquals("a", Chartboost.getAppId());
		Chartboost.setNoFill(false);
		fetch(settings);
		display(settings);
		fetch(rewarded);
		display(rewarded);
		assertEquals(List.of("showFailed INTERSTITIAL", "logger:showFailed",
				"logger:requested", "fetchFailed chartboost", "logger:loadFailed no-fill",
				"logger:requested", "fetched chartboost_2nd", "logger:loaded",
				"shown chartboost_2nd", "logger:shown", "closed chartboost_2nd false", "logger:closed false",
				"logger:requested", "fetched chartboost_rv", "logger:loaded",
				"shown chartboost_rv", "logger:shown", "closed chartboost_rv true", "logger:closed true"), heard);
	}

	@Test
	public void chartboostRouterReportsClicksErrorsAndDismissWithoutCompletion() throws Exception {
		ChartboostManager.interstitialDelegates.clear();
		ChartboostManager.rewardedDelegates.clear();
		prepared(new ChartboostNonRewardedAdapter(activity, "chartboost",
				AdType.INTERSTITIAL, ScreenType.FIRST_CALL), "{}");
		// Displaying unfetched adapters fails their shows but still registers their listeners for
		// the router calls below.
		prepared(new ChartboostNonRewardedAdapter(activity, "chartboost_2nd", AdType.INTERSTITIAL, ScreenType.SECOND_CALL), "{}")
				.display(activity, listener);
		ChartboostRewardedAdapter rewarded = prepared(new ChartboostRewardedAdapter(activity, "chartboost_rv",
				AdType.REWARDED, ScreenType.FIRST_CALL), "{}");
		rewarded.display(activity, listener);
		// The router is called directly. The events show that a click for "Settings" reaches the
		// SECOND_CALL adapter, and that a failed load with null arguments reaches only the logger,
		// as "other".
		ChartboostDelegateRouter router = new ChartboostDelegateRouter(null);
		router.didClickInterstitial("Settings");
		router.didFailToLoadInterstitial(null, null);
		// Even after didCompleteRewardedVideo, the following shouldDisplayRewardedVideo and
		// dismiss close the FIRST_CALL rewarded adapter with false.
		router.didCompleteRewardedVideo("Game Screen", 1);
		router.shouldDisplayRewardedVideo("Game Screen");
		router.didDismissRewardedVideo("Game Screen");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("showFailed INTERSTITIAL", "logger:showFailed", "showFailed REWARDED", "logger:showFailed",
				"clicked chartboost_2nd", "logger:clicked", "logger:loadFailed other", "closed chartboost_rv false", "logger:closed false"), heard);
	}

	@Test
	public void unityReadyAndFinishReachTheFormatsListener() throws Exception {
		UnityBannerAdapter banner = prepared(new UnityBannerAdapter(activity, "unity", AdType.BANNER),
				"{\"gameId\":\"g\",\"placement\":\"banner\"}");
		// No fill fails the first banner fetch with cause "error"; onResume then passes the game
		// id to UnityAds.
		UnityAds.setNoFill(true);
		fetch(banner);
		UnityAds.setNoFill(false);
		banner.onResume(activity);
		assertEquals("g", UnityAds.getGameId());
		fetch(banner);
		banner.display(activity, listener);
		attach(banner.createView());
		// Delivering the banner-loaded callback with a null view reports a load failure,
		// ADVIEW_NULL, to the fetch callback and the logger.
		banner.onUnityBannerLoaded("banner", null);
		shadowOf(Looper.getMainLooper()).idle();

		UnityInterstitialAdapter interstitial = prepared(new UnityInterstitialAdapter(activity, "unity", AdType.INTERSTITIAL),
				"{\"gameId\":\"g\",\"placement\":\"video\"}");
		UnityRewardedAdapter rewarded = prepared(new UnityRewardedAdapter(activity, "unity_rv", AdType.REWARDED),
				"{\"gameId\":\"g\",\"placement\":\"rewardedVideo\"}");
		// Both are fetched before either is shown; each show has its own shown and closed events,
		// and only the rewarded close carries true.
		fetch(interstitial);
		fetch(rewarded);
		display(interstitial);
		display(rewarded);
		assertEquals(List.of("logger:requested", "fetchFailed unity", "logger:loadFailed error",
				"logger:requested", "fetched unity", "logger:loaded", "logger:displayed",
				"fetchFailed unity", "logger:loadFailed ADVIEW_NULL",
				"logger:requested", "fetched unity", "logger:loaded",
				"logger:requested", "fetched unity_rv", "logger:loaded",
				"shown unity", "logger:shown", "closed unity false", "logger:closed false",
				"shown unity_rv", "logger:shown", "closed unity_rv true", "logger:closed true"), heard);
	}

	@Test
	public void ironSourceInitialisesThroughItsManagerLoadsShowsAndRewards() throws Exception {
		// initialized is static, so it is reset to make the manager start uninitialised; resume
		// before any adapter initialises it logs no onResume.
		Field initialized = IronSourceManager.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.set(null, false);
		IronSourceManager.resume(activity);
		assertEquals(0, logged("IronSource", "onResume"));

		String entry = "{\"placement\":\"DefaultPlacement\",\"appKey\":\"key\"}";
		IronSourceInterstitialAdapter interstitial =
				prepared(new IronSourceInterstitialAdapter(activity, "ironsource", AdType.INTERSTITIAL), entry);
		IronSourceRewardedAdapter rewarded = prepared(new IronSourceRewardedAdapter(activity, "ironsource_rv", AdType.REWARDED), entry);
		IronSourceBannerAdapter banner = prepared(new IronSourceBannerAdapter(activity, "ironsource_b", AdType.BANNER), entry);
		fetch(interstitial);
		// Once the interstitial fetch has initialised IronSource with the app key, resume and
		// pause each log once, and init is logged once, for the interstitial format.
		IronSourceManager.resume(activity);
		IronSourceManager.pause(activity);
		assertEquals(1, logged("IronSource", "onResume"));
		assertEquals(1, logged("IronSource", "onPause"));
		assertEquals(1, logged("IronSource", "init key [INTERSTITIAL]"));
		display(interstitial);
		// A second display without another fetch fails with showFailed.
		display(interstitial);
		fetch(rewarded);
		display(rewarded);
		fetch(banner);
		assertTrue(banner.createView() instanceof IronSourceBannerLayout);
		// An IronSource no fill reaches the logger with the cause text "No fill", not "no-fill".
		IronSource.setNoFill(true);
		fetch(interstitial);
		assertEquals(List.of("logger:requested", "fetched ironsource", "logger:loaded",
				"shown ironsource", "logger:shown", "closed ironsource false", "logger:closed false",
				"showFailed INTERSTITIAL", "logger:showFailed",
				"logger:requested", "fetched ironsource_rv", "logger:loaded",
				"shown ironsource_rv", "logger:shown", "closed ironsource_rv true", "logger:closed true",
				"logger:requested", "fetched ironsource_b", "logger:loaded",
				"logger:requested", "fetchFailed ironsource", "logger:loadFailed No fill"), heard);
	}

	@Test
	public void appLovinMakesItsSdkWithPrivacySettingsLoadsShowsAndRewards() throws Exception {
		String entry = "{\"sdkKey\":\"key\"}";
		AppLovinInterstitialAdapter interstitial =
				prepared(new AppLovinInterstitialAdapter(activity, "applovin", AdType.INTERSTITIAL), entry);
		AppLovinRewardedAdapter rewarded = prepared(new AppLovinRewardedAdapter(activity, "applovin_rv", AdType.REWARDED), entry);
		AppLovinBannerAdapter banner = prepared(new AppLovinBannerAdapter(activity, "applovin_b", AdType.BANNER), entry);
		// Display before fetch fails the show.
		display(interstitial);
		fetch(interstitial);
		// After a fetch the AppLovin privacy settings mark the user as age-restricted and without
		// consent.
		assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser(activity));
		assertFalse(AppLovinPrivacySettings.hasUserConsent(activity));
		display(interstitial);
		fetch(rewarded);
		display(rewarded);
		fetch(banner);
		banner.display(activity, listener);
		// The banner logs displayed only after it is displayed and its view is attached to the
		// activity.
		attach(banner.createView());
		// With no fill the rewarded adapter's refetch fails, ending the sequence with a no-fill
		// load failure.
		AppLovinAdService.setNoFill(true);
		fetch(rewarded);
		assertEquals(List.of("showFailed INTERSTITIAL", "logger:showFailed",
				"logger:requested", "fetched applovin", "logger:loaded",
				"shown applovin", "logger:shown", "closed applovin false", "logger:closed false",
				"logger:requested", "fetched applovin_rv", "logger:loaded",
				"shown applovin_rv", "logger:shown", "closed applovin_rv true", "logger:closed true",
				"logger:requested", "fetched applovin_b", "logger:loaded", "logger:displayed",
				"logger:requested", "fetchFailed applovin_rv", "logger:loadFailed no-fill"), heard);
	}
}
