package com.norvomex.ad.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model read from the grid JSON. Subclasses read their own keys after calling super.parse.
 */
public class BaseConfig {

    public BaseConfig parse(JSONObject json) {
        return this;
    }

    /**
     * The provider list under key: its entries, JSON objects or strings holding JSON, in their
     * order; a string that is not valid JSON is skipped.
     */
    protected static List<JSONObject> readProviders(JSONObject json, String key) {
	List<JSONObject> providers = new ArrayList<JSONObject>();
	JSONArray list = json.optJSONArray(key);
	for (int i = 0; list != null && i < list.length(); i++) {
	    Object entry = list.opt(i);
	    try {
		providers.add(entry instanceof String ? new JSONObject((String) entry) : (JSONObject) entry);
	    } catch (JSONException e) {
		e.printStackTrace();
	    }
	}
	return providers;
    }

    /** Base of a model's nested settings. */
    public static class Settings {
    }
}
