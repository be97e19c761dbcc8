package com.norvomex.ad.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InlineBannerConfig extends BaseConfig {

    public Settings2 settings = new Settings2();
    public List<JSONObject> providers = new ArrayList<JSONObject>();

    @Override
    public BaseConfig parse(JSONObject jSONObject) {
	super.parse(jSONObject);

	// Replaced on every parse, so repeated parses never add to earlier providers.
	providers = new ArrayList<JSONObject>();
	// entries may be JSON objects or strings holding JSON
	if (jSONObject.has("inlineBannerAdProviderList")) {
	    JSONObject object = null;
	    JSONArray jSONArray = jSONObject.optJSONArray("inlineBannerAdProviderList");
	    for (int i = 0; i < jSONArray.length(); i++) {
		Object op = jSONArray.opt(i);
		if (op instanceof String) {
		    try {
			object = new JSONObject(String.valueOf(op));
			providers.add(object);
		    } catch (JSONException e) {
			// A string that is not valid JSON is skipped; the other entries still load.
			e.printStackTrace();
		    }
		} else {
		    // Any entry that is not a string must already be a JSONObject.
		    providers.add((JSONObject) op);
		}
	    }
	}

	return this;
    }

    public static class Settings2 extends BaseConfig.Settings2 {
	public int limit = 15;

    }
}
