package com.norvomex.ad.model;

import org.json.JSONObject;

public class RichMediaSettings extends BaseConfig {

    /**
     * Routes through readRichMedia so both entry points parse the same way.
     */
    @Override
    public BaseConfig parse(JSONObject object) {
	readRichMedia(object);
	return this;
    }

    public RichMediaSettings readRichMedia(JSONObject root) {
	super.parse(root);
	root.optLong("adRichMediaTimespan");
	root.optString("clientCountryCode");
	return this;
    }
}
