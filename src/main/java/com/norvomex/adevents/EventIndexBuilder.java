/*
 * Builds AdEventTracker.triggerIndex from the hook rules on the executor thread, linking each
 * event key named in a rule's conditions to that rule's name. For the rule {"r": [{"e1": "v",
 * "e2": "s"}]}, both v and s map to r. An occurrence of either then queues a count check that
 * evaluates r.
 */
package com.norvomex.adevents;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

class EventIndexBuilder implements Runnable {
    final JSONObject mAdTrackingRuleConfig;
    final AdEventTracker mHost;

    EventIndexBuilder(AdEventTracker host, JSONObject config) {
        mHost = host;
        mAdTrackingRuleConfig = config;
    }

    @Override
    public void run() {
        Iterator<String> keys = mAdTrackingRuleConfig.keys();
        while (keys.hasNext()) {
            String event = keys.next();
            JSONArray conditions = mAdTrackingRuleConfig.optJSONArray(event);
            for (int i = 0; i < conditions.length(); i++) {
                JSONObject condition = conditions.optJSONObject(i);
                String eventKey1 = null;
                String eventKey2 = null;
                if (condition.has("e1")) {
                    eventKey1 = condition.optString("e1");
                }
                if (condition.has("e2")) {
                    eventKey2 = condition.optString("e2");
                }
                // A rule that names the same key in several conditions is added once per mention.
                // CountTriggerTask's once-only flag keeps those duplicates from firing the rule
                // twice.
                if (eventKey1 != null) {
                    if (!mHost.triggerIndex.containsKey(eventKey1)) {
                        mHost.triggerIndex.put(eventKey1, new ArrayList<String>());
                    }
                    mHost.triggerIndex.get(eventKey1).add(event);
                }
                if (eventKey2 != null) {
                    if (!mHost.triggerIndex.containsKey(eventKey2)) {
                        mHost.triggerIndex.put(eventKey2, new ArrayList<String>());
                    }
                    mHost.triggerIndex.get(eventKey2).add(event);
                }
            }
        }
    }
}
