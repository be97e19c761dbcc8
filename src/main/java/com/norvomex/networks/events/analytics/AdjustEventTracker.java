/*
 * Sends a named event to the Adjust SDK, copying each usable key and value from the optional
 * Bundle onto the event as a partner parameter before tracking it.
 */
package com.norvomex.networks.events.analytics;

import android.os.Bundle;

import com.parfka.adjust.sdk.Adjust;
import com.parfka.adjust.sdk.AdjustEvent;
import com.norvomex.networks.events.EventTracker;

public class AdjustEventTracker implements EventTracker {
	public void logEvent(String eventName, Bundle parameters) {
        AdjustEvent adjustEvent = new AdjustEvent(eventName);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                String name = String.valueOf(key);
                Object value = parameters.get(name);
                // A pair is dropped only when its key or value equals the empty string; a null
                // value still passes this check.
                if (!"".equals(name) && !"".equals(value)) {
                    adjustEvent.addPartnerParameter(name, value);
                }
            }
		}
        Adjust.trackEvent(adjustEvent);
	}
}
