/*
 * Drives an anonymous TimedAdapter through fetch, load, display, click, close and failure, and
 * checks the order in which the fetch callback, the AdListener2 and the event logger are reached.
 * Every callback appends a tag to the shared heard list, so one list comparison checks both which
 * callbacks ran and their order. Notifications are posted to the main looper, so each test idles
 * the Robolectric looper before it checks state or events. The last test swaps the recording
 * logger for a FloaterAdLogger and reads the load and show durations it logs.
 */
package com.norvomex.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.norvomex.adevents.AdLoggerBase;
import com.norvomex.adevents.FloaterAdLogger;
import com.norvomex.ads.api.AdType;
import com.norvomex.ads.tracking.AdTrackingListener;
import com.norvomex.networks.events.ActivityEventSink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLifecycleTest {

	private final List<String> heard = new ArrayList<>();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** An event logger that records the calls it gets, as "logger:call". */
	public static class RecordingLogger extends AdLoggerBase {
		/**
		 * This list is shared with the enclosing test, or with NetworkAdapterTest and
		 * NetworkAdaptersTest, so logger events interleave with callback events in one list.
		 */
		final List<String> heard;
		/**
		 * Passes null to the base logger; every override below only records a tag and never calls
		 * the base method.
		 */
		public RecordingLogger(List<String> heard) { super(null); this.heard = heard; }
		public void onRequested(AbstractAd ad) { heard.add("logger:requested"); }
		public void onLoadFailed(AbstractAd ad, String cause) { heard.add("logger:loadFailed " + cause); }
		public void onLoaded(AbstractAd ad) { heard.add("logger:loaded"); }
		public void onShowFailed(AbstractAd ad) { heard.add("logger:showFailed"); }
		public void onShown(AbstractAd ad) { heard.add("logger:shown"); }
		public void onDisplayed(AbstractAd ad) { heard.add("logger:displayed"); }
		public void onClicked(AbstractAd ad) { heard.add("logger:clicked"); }
		public void onClosed(AbstractAd ad, boolean completed) { heard.add("logger:closed " + completed); }
		public void onLoadTimeout(AbstractAd ad) { heard.add("logger:timeout"); }
	}

	/**
	 * Stands in for the manager's callback, which hears only whether a fetch succeeded or failed.
	 */
	private final AdTrackingListener fetchCallback = new AdTrackingListener() {
		public void onFetchSucceeded(AbstractAd ad) { heard.add("fetch:succeeded"); }
		public void onFetchFailed(AbstractAd ad) { heard.add("fetch:failed"); }
	};

	private final AdListener2 listener = new AdListener2() {
		public void onAdClosed(AbstractAd ad, boolean rewarded) { heard.add("listener:closed " + rewarded); }
		public void onAdShown(AbstractAd ad) { heard.add("listener:shown"); }
		public void onAdClicked(AbstractAd ad) { heard.add("listener:clicked"); }
		public void onAdShowFailed(AdType adType) { heard.add("listener:showFailed"); }
	};

	/**
	 * Runs every message queued on the main looper. Adapter notifications reach the callbacks only
	 * after this runs, as the isLoading check right after notifyLoaded shows.
	 */
	private static void runMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadsAndShowsThroughTheCallbacks() throws Exception {
		// An empty anonymous subclass, so only TimedAdapter's own behaviour is exercised.
		TimedAdapter<AbstractAd.AdConfig> ad = new TimedAdapter<AbstractAd.AdConfig>() {};
		ad.setup(new JSONObject("{\"placement\":\"p-1\",\"test\":true}"));
		ad.setEventHandler(new RecordingLogger(heard));
		assertEquals("p-1", ad.getConfig().placement);
		assertTrue(ad.isTestMode());

		ad.fetch(activity, fetchCallback);
		assertTrue(ad.isLoading());
		// notifyLoaded by itself leaves the adapter loading; the ready state, the load count and
		// the load time appear only once the looper runs.
		ad.notifyLoaded();
		assertTrue(ad.isLoading());
		runMainLooper();
		assertTrue(ad.isReady());
		assertEquals(1, ad.loadCount);
		assertTrue(ad.lastLoadedTime > 0 && ad.getLoadTimeMs() >= 0);

		ad.display(activity, listener);
		ad.notifyShown();
		ad.notifyClicked();
		ad.notifyClosed(true);
		runMainLooper();
		// For each show-side event the listener hears it before the logger, and on loading the
		// fetch callback comes before the loaded log.
		assertEquals(List.of("logger:requested", "fetch:succeeded", "logger:loaded",
				"listener:shown", "logger:shown", "listener:clicked", "logger:clicked",
				"listener:closed true", "logger:closed true"), heard);
	}

	@Test
	public void failuresReachTheCallbackTheLoggerAndTheListener() {
		TimedAdapter<AbstractAd.AdConfig> ad = new TimedAdapter<AbstractAd.AdConfig>() {};
		ad.setEventHandler(new RecordingLogger(heard));
		ad.fetch(activity, fetchCallback);
		ad.notifyLoadFailed("no-fill");
		runMainLooper();
		assertTrue(ad.isFailed());
		// A failed load does not count as a load. A free-text cause such as no-fill maps to the
		// failure reason "other", while the logger still receives the raw text.
		assertEquals(0, ad.loadCount);
		assertEquals("other", ad.getFailureReason().toString());

		ad.display(activity, listener);
		// After display on a failed ad, a show failure reaches both the listener and the logger,
		// and a later close still reaches both with false.
		ad.notifyShowFailed();
		ad.notifyClosed(false);
		runMainLooper();
		assertEquals(List.of("logger:requested", "fetch:failed", "logger:loadFailed no-fill",
				"listener:showFailed", "logger:showFailed", "listener:closed false", "logger:closed false"), heard);
	}

	@Test
	public void callbackWithoutListenerOnlyWarns() {
		TimedAdapter<AbstractAd.AdConfig> ad = new TimedAdapter<AbstractAd.AdConfig>() {};
		ad.setEventHandler(new RecordingLogger(heard));
		// No fetch or display was made, so no listener is registered. The click is dropped with a
		// warning under AbstractAd.TAG, and not even the logger is called.
		ad.notifyClicked();
		runMainLooper();
		assertTrue(heard.isEmpty());
		assertTrue(ShadowLog.getLogsForTag(AbstractAd.TAG).stream().anyMatch(l -> l.type == Log.WARN
				&& l.msg.contains("no listener is registered")));
	}

	@Test
	public void floaterLoggerTimesFromTheLoadAndTheShow() throws Exception {
		Map<String, Long> times = new HashMap<>();
		TimedAdapter<AbstractAd.AdConfig> ad = new TimedAdapter<AbstractAd.AdConfig>() {};
		ad.setEventHandler(new FloaterAdLogger(new ActivityEventSink(null) {
			@Override
			public void logEvent(String name, Bundle params) {
				// Each floater event carries either loadtime or showntime, and the value is stored
				// under the event's name.
				times.put(name, params.getLong(params.containsKey("loadtime") ? "loadtime" : "showntime"));
			}
		}));
		ad.fetch(activity, fetchCallback);
		// Sleeping 200 ms between fetch and notifyLoaded sets a lower bound on the logged load
		// time; the 50 ms sleep after display does the same for the time shown before close.
		Thread.sleep(200);
		ad.notifyLoaded();
		runMainLooper();
		ad.display(activity, listener);
		Thread.sleep(50);
		ad.notifyClosed(false);
		runMainLooper();
		// The upper bounds matter too: a shown time under 200 ms, despite the 200 ms spent
		// loading, shows that its clock starts at display and not at fetch.
		assertTrue(times.toString(), times.get("floater_loaded") >= 200 && times.get("floater_loaded") < 10_000);
		assertTrue(times.toString(), times.get("floater_closed") >= 50 && times.get("floater_closed") < 200);
	}
}
