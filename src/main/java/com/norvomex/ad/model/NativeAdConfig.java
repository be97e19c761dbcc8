package com.norvomex.ad.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdConfig extends BaseConfig {

    public Settings2 settings = new Settings2();
    public List<JSONObject> providers = new ArrayList<JSONObject>();

    @Override
    public BaseConfig parse(JSONObject jSONObject) {
	super.parse(jSONObject);

	// Replaced on every parse, so only the latest native list is kept.
	providers = new ArrayList<JSONObject>();

	if (jSONObject.has("native")) {
	    JSONObject object = null;
	    JSONArray jSONArray = jSONObject.optJSONArray("native");
	    for (int i = 0; i < jSONArray.length(); i++) {
		Object op = jSONArray.opt(i);
		if (op instanceof String) {
		    try {
			object = new JSONObject(String.valueOf(op));
			providers.add(object);
		    } catch (JSONException e) {
			// A malformed string entry is dropped without failing the whole parse.
			e.printStackTrace();
		    }
		} else {
		    providers.add((JSONObject) op);
		}
	    }
	}
	
	return this;
    }

    /**
     * Does not extend BaseConfig.Settings2, unlike InlineBannerConfig's nested class.
     */
    public static class Settings2 {
	public int limit = 15;

    }
}
