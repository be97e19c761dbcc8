package com.norvomex.ad.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The provider list of the INTERSTITIAL slots: the grid's "interstitial" entries, JSON objects or strings holding
 * JSON, in their order.
 */
public class InterstitialAdData extends BaseConfig {

    public List<JSONObject> providers = new ArrayList<JSONObject>();

    @Override
    public BaseConfig parse(JSONObject json) {
	super.parse(json);
	providers = new ArrayList<JSONObject>();
	JSONArray list = json.optJSONArray("interstitial");
	for (int i = 0; list != null && i < list.length(); i++) {
	    Object entry = list.opt(i);
	    try {
		providers.add(entry instanceof String ? new JSONObject((String) entry) : (JSONObject) entry);
	    } catch (JSONException e) {
		e.printStackTrace();
	    }
	}
	return this;
    }
}
