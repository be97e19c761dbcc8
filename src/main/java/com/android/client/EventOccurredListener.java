package com.android.client;

/**
 * Told by AdEventTracker when an event named in its listener config occurs.
 */
public interface EventOccurredListener {
	void onEventOccurred(String event);
}
