package com.norvomex.ad.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The provider list of the REWARDED slots: the grid's "rewarded" entries, in their order.
 */
public class RewardedAdData extends BaseConfig {

    public List<JSONObject> providers = new ArrayList<JSONObject>();

    @Override
    public BaseConfig parse(JSONObject json) {
	super.parse(json);
	providers = readProviders(json, "rewarded");
	return this;
    }
}
