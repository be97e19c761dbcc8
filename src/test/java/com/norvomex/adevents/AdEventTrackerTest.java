/*
 * Exercises the event tracker, which routes named events to Firebase and Adjust, tells a listener
 * about chosen names, keeps counts in a persistent store and logs hook events when counted
 * conditions hold. Robolectric's ShadowLog captures what reaches each analytics tag, and the
 * assertions compare the event names read back from those logs. The tracker does part of its work
 * on its own executor, so each test drains it before asserting.
 */
package com.norvomex.adevents;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.norvomex.IvySdk;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdEventTrackerTest {

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		IvySdk.onCreate(activity);
	}

	private static List<String> logged(String tag, String prefix) {
		// The first space-separated word of each log message is taken as the event name; an empty
		// prefix keeps every entry.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg.split(" ")[0])
				.filter(name -> name.startsWith(prefix)).collect(Collectors.toList());
	}

	/**
	 * Waits until the tracker's single-thread executor has run every task queued so far. Called after
	 * startEventHooks too: logEvent reads the index on the caller's thread while EventIndexBuilder fills it.
	 */
	private static void drain(AdEventTracker tracker) throws Exception {
		Field field = AdEventTracker.class.getDeclaredField("executor");
		field.setAccessible(true);
		((ExecutorService) field.get(tracker)).submit(() -> { }).get();
	}

	private static void log(AdEventTracker tracker, String... events) {
		for (String event : events) {
			// Every event is logged with its own empty Bundle.
			tracker.logEvent(event, new Bundle());
		}
	}

	@Test
	public void routesBySinkConfigTellsTheListenerAndFiresAHookOnTheCounts() throws Exception {
		AdEventTracker tracker = new AdEventTracker(activity);
		List<String> heard = new CopyOnWriteArrayList<>();
		// The expected logs show the routing codes: 0 reaches neither tag, 1 only Firebase, 2 only
		// Adjust, 3 both, and a name missing from the config ("other") goes to both.
		tracker.setSinkConfig(new JSONObject("{\"drop\":0,\"fb\":1,\"adj\":2,\"both\":3}"));
		// The heard list ends up holding fb and hook but not drop, so an event the sink config
		// drops never reaches the listener.
		tracker.setEventListener(new JSONObject("{\"drop\":1,\"fb\":1,\"hook\":1}"), heard::add);
		// With no "op", the hook fires once "both" has been counted twice, matching the second
		// "both" in the log.
		tracker.startEventHooks(new JSONObject("{\"hook\":[{\"e1\":\"both\",\"v\":2}]}"));
		drain(tracker);
		log(tracker, "drop", "fb", "adj", "both", "other", "both");
		drain(tracker);
		assertEquals(List.of("fb", "both", "other", "both", "hook"), logged("FirebaseAnalytics", ""));
		assertEquals(List.of("adj", "both", "other", "both", "hook"), logged("Adjust", ""));
		assertEquals(List.of("fb", "hook"), heard);
		// Only names used in a hook condition are counted: "both" reaches 2 while "other" stays 0.
		assertEquals(2, tracker.store.decodeInt("both", 0));
		assertEquals(0, tracker.store.decodeInt("other", 0));
	}

	@Test
	public void hookFiresOnceWhenAllItsConditionsHold() throws Exception {
		AdEventTracker tracker = new AdEventTracker(activity);
		// Preloading b with 4 gives the ratio condition a fixed denominator: a/b is 0.75 when a
		// reaches 3.
		tracker.store.encode("b", 4);
		tracker.startEventHooks(new JSONObject("{"
				+ "\"h_ge\":[{\"e1\":\"a\",\"v\":3}],"
				+ "\"h_lt\":[{\"e1\":\"a\",\"op\":\"<\",\"v\":3}],"
				+ "\"h_gt\":[{\"e1\":\"a\",\"op\":\">\",\"v\":2}],"
				+ "\"h_eq\":[{\"e1\":\"a\",\"op\":\"=\",\"v\":3}],"
				+ "\"h_ratio\":[{\"e1\":\"a\",\"e2\":\"b\",\"op\":\"=\",\"v\":0.75}],"
				+ "\"h_zero\":[{\"e1\":\"a\",\"v\":1},{\"e1\":\"z\",\"op\":\"<\",\"v\":5}],"
				+ "\"h_other\":[{\"e1\":\"a\",\"op\":\"!=\",\"v\":1}]}"));
		drain(tracker);
		log(tracker, "a");
		drain(tracker);
		// After one "a" only h_lt holds (1 < 3); h_zero does not fire although a is 1 and z, never
		// logged, is below 5, and h_other never fires.
		assertEquals(List.of("h_lt"), logged("Adjust", "h_"));
		log(tracker, "a", "a", "a");
		drain(tracker);
		// As a goes 2, 3, 4, h_lt is not logged again, and h_ge, h_gt, h_eq and h_ratio all fire
		// at a = 3 in the order they were listed.
		assertEquals(List.of("h_lt", "h_ge", "h_gt", "h_eq", "h_ratio"), logged("Adjust", "h_"));
	}

	@Test
	public void countEventsFireAtListedCountsOnAStoreThatOutlivesTheTracker() throws Exception {
		JSONObject hooks = new JSONObject("{\"h\":[{\"e1\":\"x\"}]}");
		JSONObject counts = new JSONObject("{\"v_val\":{\"e\":\"v\",\"count\":[2,3]}}");
		AdEventTracker first = new AdEventTracker(activity);
		first.startEventHooks(hooks);
		drain(first);
		// The counts config asks for an event named v_val_<n> when "v" reaches 2 and 3.
		first.registerCountEvents(counts);
		log(first, "v", "v");
		drain(first);
		first.shutdownExecutor();
		// A second tracker on the same activity sees the stored count of 2, so its two logs bring
		// "v" to 3 and 4, firing only v_val_3.
		AdEventTracker second = new AdEventTracker(activity);
		second.startEventHooks(hooks);
		drain(second);
		second.registerCountEvents(counts);
		log(second, "v", "v");
		drain(second);
		assertEquals(List.of("v_val_2", "v_val_3"), logged("FirebaseAnalytics", "v_"));
		second.shutdownExecutor();
		log(second, "v");
		// The last log happens after the executor is shut down and leaves the stored count at 4.
		assertEquals(4, second.store.decodeInt("v", 0));
	}
}
