package com.norvomex.ad.model;

import org.json.JSONObject;

/**
 * A model read from the grid JSON. Subclasses read their own keys after calling super.parse.
 */
public class BaseConfig {

    public BaseConfig parse(JSONObject json) {
        return this;
    }

    /** Base of a model's nested settings. */
    public static class Settings2 {
    }
}
