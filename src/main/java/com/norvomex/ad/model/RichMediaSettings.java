/*
 * Reads the base fields, then "adRichMediaTimespan" and "clientCountryCode"; parse delegates to
 * readRichMedia.
 */
package com.norvomex.ad.model;

import org.json.JSONObject;

public class RichMediaSettings extends BaseConfig {

    public long adRichMediaTimespan;
    public String clientCountryCode;

    @Override
    public BaseConfig parse(JSONObject object) {
	readRichMedia(object);
	return this;
    }

    public RichMediaSettings readRichMedia(JSONObject root) {
	super.parse(root);
	// Missing keys leave 0 and an empty string, the optLong and optString defaults.
	adRichMediaTimespan = root.optLong("adRichMediaTimespan");
	clientCountryCode = root.optString("clientCountryCode");
	return this;
    }
}
