/*
 * Reads a high and a low price from the "pI" object nested inside "rVD" in a JSON response. parse
 * prints the stack trace and returns null when any of these keys is missing or is not numeric.
 */
package com.norvomex.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceRange {
	private double high;
	private double low;

	public static PriceRange parse(JSONObject resofDETAILS) {
		try {
			PriceRange r = new PriceRange();
			JSONObject pI = resofDETAILS.getJSONObject("rVD").getJSONObject(
					"pI");
			r.high = pI.getDouble("mSIRA");
			r.low = pI.getDouble("mSIAAs");

			return r;
		} catch (JSONException e) {
			e.printStackTrace();
			// Callers must handle null, because a partly parsed range is never returned.
			return null;
		}
	}

	public double getHigh() {
		return high;
	}

	public double getLow() {
		return low;
	}
}
