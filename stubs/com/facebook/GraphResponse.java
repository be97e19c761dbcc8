// Stand-in for the Facebook SDK's graph response: the error, or the answer's
// JSON object.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

	private final JSONObject json;
	private final FacebookException error;

	GraphResponse(JSONObject json, FacebookException error) {
		this.json = json;
		this.error = error;
	}

	/** The error, null on an answer. */
	public Object getError() {
		return error;
	}

	/** The answer's JSON object, null on an error. */
	public JSONObject getJSONObject() {
		return json;
	}
}
