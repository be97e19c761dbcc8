package com.norvomex.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.norvomex.ads.api.AdType;
import com.norvomex.ads.tracking.AdTrackingListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * What the network adapters' tests share: a manager's fetch callback, its AdListener2 and an event
 * logger, all recording into one list.
 */
abstract class NetworkAdapterTest {
	final List<String> heard = new ArrayList<>();
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	final AdTrackingListener fetchCallback = new AdTrackingListener() {
		public void onFetchSucceeded(AbstractAd ad) { heard.add("fetch:succeeded"); }
		public void onFetchFailed(AbstractAd ad) { heard.add("fetch:failed"); }
	};

	final AdListener2 listener = new AdListener2() {
		public void onAdClosed(AbstractAd ad, boolean rewarded) { heard.add("listener:closed " + rewarded); }
		public void onAdShown(AbstractAd ad) { heard.add("listener:shown"); }
		public void onAdClicked(AbstractAd ad) { heard.add("listener:clicked"); }
		public void onAdShowFailed(AdType adType) { heard.add("listener:showFailed"); }
	};

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Configures the adapter (unless the test did), attaches the logger and fetches, as a manager does. */
	<A extends AbstractAd<?>> A fetch(A ad) throws Exception {
		if (ad.getConfig() == null) {
			ad.setup(new JSONObject("{\"placement\":\"unit-1\"}"));
		}
		ad.setEventHandler(new AdLifecycleTest.RecordingLogger(heard));
		ad.fetch(activity, fetchCallback);
		idle();
		return ad;
	}

	/** The events heard so far, and forgets them. */
	List<String> take() {
		List<String> events = new ArrayList<>(heard);
		heard.clear();
		return events;
	}
}
