/*
 * Listener for typed events, created with an Activity that the constructor does not keep; it also
 * declares a named-event logEvent entry point.
 */
package com.norvomex.networks.events;

import android.app.Activity;
import android.os.Bundle;

import com.norvomex.event.EventListener;

public class ActivityEventSink implements EventListener {
	public ActivityEventSink(Activity activity) {
    }

	@Override
    public void onEvent(int type, Object value) {

    }

	public void logEvent(String eventName, Bundle parameters) {
        throw new NullPointerException();
	}
}
