package com.norvomex.adevents;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of one tracked event, in the order they were put; a later put of a key replaces it.
 */
public class EventParams {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, long value) {
        values.put(key, value);
    }

    public void addAll(EventParams other) {
        if (other != null) {
            values.putAll(other.values);
        }
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getValue() instanceof Long) {
                bundle.putLong(entry.getKey(), (Long) entry.getValue());
            } else {
                bundle.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        return bundle;
    }
}
