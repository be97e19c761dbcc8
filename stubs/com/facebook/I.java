// Stand-in for the Facebook SDK's graph response (obfuscated name I): the error, or the answer's
// JSON object.
package com.facebook;

import org.json.JSONObject;

public class I {

	private final JSONObject json;
	private final FacebookException error;

	I(JSONObject json, FacebookException error) {
		this.json = json;
		this.error = error;
	}

	/** The error, null on an answer. */
	public Object a() {
		return error;
	}

	/** The answer's JSON object, null on an error. */
	public JSONObject b() {
		return json;
	}
}
