package com.norvomex.billing;

import org.json.JSONObject;

/**
 * Answer of a subscription service call: the HTTP status (200 when the service answered, -1 when
 * it did not) and the JSON body it sent, or null.
 */
public class ServiceResult {
	private final int responseCode;
	private final JSONObject body;

	public ServiceResult(int responseCode, JSONObject body) {
		this.responseCode = responseCode;
		this.body = body;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public JSONObject getBody() {
		return body;
	}
}
