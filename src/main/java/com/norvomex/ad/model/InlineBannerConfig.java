/*
 * Reads the provider entries under "inlineBannerAdProviderList" into a list of JSONObject after
 * the base class parses its shared fields; a string entry that fails to parse is logged and
 * dropped, so the list can be shorter than the array.
 */
package com.norvomex.ad.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InlineBannerConfig extends BaseConfig {

    public Settings settings = new Settings();
    public List<JSONObject> providers = new ArrayList<JSONObject>();

    @Override
    public BaseConfig parse(JSONObject json) {
	super.parse(json);

	// Replaced on every parse, so parsing a second JSON replaces the earlier providers instead of
	// appending to them.
	providers = new ArrayList<JSONObject>();
	// entries may be JSON objects or strings holding JSON
	if (json.has("inlineBannerAdProviderList")) {
	    JSONArray list = json.optJSONArray("inlineBannerAdProviderList");
	    for (int i = 0; i < list.length(); i++) {
		Object entry = list.opt(i);
		if (entry instanceof String) {
		    try {
			providers.add(new JSONObject(String.valueOf(entry)));
		    } catch (JSONException e) {
			e.printStackTrace();
		    }
		} else {
		    providers.add((JSONObject) entry);
		}
	    }
	}

	return this;
    }

    public static class Settings extends BaseConfig.Settings {
	public int limit = 15;

    }
}
