/*
 * Sends named events to Firebase Analytics; initialize must run before logEvent, because logEvent
 * uses the instance that initialize stores.
 */
package com.norvomex.networks.events.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvomex.networks.events.EventTracker;

public class FirebaseEventTracker implements EventTracker {
	private FirebaseAnalytics firebaseAnalytics;

	public void initialize(Context context) {
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	public void logEvent(String eventName, Bundle parameters ) {
		// Hyphens become underscores, so "level-up" is logged as "level_up"; a null name throws
		// before Firebase is called.
		firebaseAnalytics.logEvent(eventName.replaceAll("-", "_"), parameters);
	}
}
