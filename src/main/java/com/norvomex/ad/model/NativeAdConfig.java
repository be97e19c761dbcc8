/*
 * Parses the "native" array of a configuration JSON into provider objects after the base fields,
 * turning string entries into JSON objects and logging and skipping any that fail to parse.
 */
package com.norvomex.ad.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdConfig extends BaseConfig {

    public Settings settings = new Settings();
    public List<JSONObject> providers = new ArrayList<JSONObject>();

    @Override
    public BaseConfig parse(JSONObject json) {
	super.parse(json);

	// A new list on every parse, so parsing again replaces the earlier providers rather than
	// adding to them.
	providers = new ArrayList<JSONObject>();

	if (json.has("native")) {
	    JSONArray list = json.optJSONArray("native");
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

    /**
     * Does not extend BaseConfig.Settings, unlike InlineBannerConfig's nested class.
     */
    public static class Settings {
	public int limit = 15;

    }
}
