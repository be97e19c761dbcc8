/*
 * Runs on AdEventTracker's single-thread executor for one occurrence of a source event. It raises
 * that event's persisted count by one. It then fires, at most once each, any derived events whose
 * conditions now hold, and any count-based event registered for exactly this count. Fired events
 * go through AdEventTracker.dispatchEvent, and an "ev_" flag in the store records that they fired.
 */
package com.norvomex.adevents;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

class CountTriggerTask implements Runnable {
    final String mEvtKey;
    final AdEventTracker mHost;

    CountTriggerTask(AdEventTracker host, String evtKey) {
        mHost = host;
        mEvtKey = evtKey;
    }

    @Override
    public void run() {
        try {
            // The read, increment and write are separate steps, but tasks run one at a time on the
            // shared thread, so increments from different occurrences do not interleave.
            int occurrenceCount = mHost.store.decodeInt(mEvtKey, 0);
            occurrenceCount++;
            mHost.store.encode(mEvtKey, occurrenceCount);

            List<String> occurEvents = mHost.triggerIndex.get(mEvtKey);
            if (occurEvents != null) {
                for (String occurEvent : occurEvents) {
                    // Names added only by registerCountEvents have no hook rule and are skipped in
                    // this loop.
                    if (!mHost.conditions.has(occurEvent)) {
                        continue;
                    }
                    String key = "ev_" + occurEvent;
                    if (!mHost.store.decodeBool(key, false)) {
                        JSONArray evCons = mHost.conditions.optJSONArray(occurEvent);
                        if (mHost.matchesConditions(evCons)) {
                            mHost.dispatchEvent(occurEvent, Bundle.EMPTY);
                            // The flag is set only after a dispatch, so a rule that fails now is
                            // checked again on later occurrences.
                            mHost.store.encode(key, true);
                        }
                    }
                }

                if (mHost.countEvents == null) {
                    return;
                }
                if (!mHost.countEvents.containsKey(mEvtKey)) {
                    return;
                }
                Map<Integer, String> generatedEvents = mHost.countEvents.get(mEvtKey);
                if (generatedEvents == null) {
                    return;
                }
                if (!generatedEvents.containsKey(occurrenceCount)) {
                    return;
                }
                String newEvent = generatedEvents.get(occurrenceCount);
                // The once-only key appends the count to a name that already ends in it, so
                // v_val_2 at count 2 gives the key ev_v_val_22.
                String key = "ev_" + newEvent + occurrenceCount;
                if (!mHost.store.decodeBool(key, false)) {
                    mHost.dispatchEvent(newEvent, Bundle.EMPTY);
                    mHost.store.encode(key, true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
