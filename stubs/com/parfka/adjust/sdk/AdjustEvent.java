// Stand-in for the Adjust SDK's event (relocated to com.parfka.adjust.sdk): an event token with its
// partner parameters.
package com.parfka.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {

	final String eventToken;
	final Map<String, Object> partnerParameters = new LinkedHashMap<>();

	public AdjustEvent(String eventToken) {
		this.eventToken = eventToken;
	}

	public void addPartnerParameter(String key, Object value) {
		partnerParameters.put(key, value);
	}
}
