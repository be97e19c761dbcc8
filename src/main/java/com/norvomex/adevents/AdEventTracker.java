/*
 * Sends each logged analytics event to a Firebase sink and an Adjust sink, following a per-event
 * routing table, and can derive further events from how often events occur. After startEventHooks
 * has run, a logged event found in triggerIndex queues a CountTriggerTask on a single-thread
 * executor. That task raises a count kept in an MMKV store and checks the rule maps conditions and
 * countEvents. It sends any derived event through dispatchEvent, which does not count it again.
 * EventIndexBuilder is queued on the same executor right after it is created, so the trigger index
 * is filled before later counting tasks run.
 */
package com.norvomex.adevents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.client.EventOccurredListener;
import com.norvomex.networks.events.ActivityEventSink;
import com.norvomex.networks.events.analytics.AdjustEventTracker;
import com.norvomex.networks.events.analytics.FirebaseEventTracker;
import com.norvomex.util.Logger;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdEventTracker extends ActivityEventSink {
    /**
     * Maps a source event name to the rule names it can trigger. EventIndexBuilder fills it from
     * the e1 and e2 keys of hook conditions, and registerCountEvents fills it from each entry's e
     * key. A name may appear more than once in a list; the once-only flags in CountTriggerTask
     * keep a rule from firing twice.
     */
    Map<String, List<String>> triggerIndex = new ConcurrentHashMap<>();

    /**
     * MMKV store named "ev" that persists per-event counts and the "ev_" once-only flags. It stays
     * null if opening it throws, and a null store turns counting off in logEvent.
     */
    MMKV store = null;

    private ExecutorService executor = null;
    /**
     * Hook rules: each generated event name maps to an array of condition objects with e1, an
     * optional e2, op and v. Only startEventHooks sets this.
     */
    JSONObject conditions = null; //event hooks

   /**
    * Routing table from event name to the sink code read in logEvent.
    */
   private  JSONObject sinkConfig = null;

    private FirebaseEventTracker firstSink = new FirebaseEventTracker();
    private AdjustEventTracker secondSink = new AdjustEventTracker();

    /**
     * Maps a source event name to a map from occurrence count to the event emitted at that count.
     * With the sample config, "v" maps to {2: "v_val_2", 3: "v_val_3"}.
     */
    Map<String, Map<Integer, String>> countEvents = null;

    /**
     * Only its keys are used: an event reaches occurrenceListener only if listenerConfig has that
     * name as a key.
     */
    private JSONObject listenerConfig = null;
    private EventOccurredListener occurrenceListener = null;

    public AdEventTracker(Activity mainActivity) {
        super(mainActivity);
        initSinks(mainActivity);
        try {
            // If opening the store throws, the exception is printed and store stays null rather
            // than failing construction.
            this.store = MMKV.mmkvWithID("ev");
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void setSinkConfig(JSONObject sinkConfig) {
        this.sinkConfig = sinkConfig;
    }

    /**
     * {
     * "v_val":{"e": "v", "count": [2,3]},
     * "s_val":{"e": "s", "count": [3,4,6,7]}
     * }
     */
    public void registerCountEvents(JSONObject config) {
        if (config == null) {
            return;
        }
        // Each call replaces any earlier count map, but the triggerIndex entries added by earlier
        // calls are kept.
        this.countEvents = new HashMap<>();
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            try {
                Object obj = config.opt(name);
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject countDetails = (JSONObject) obj;
                    // Entries that are not objects, or that lack count or e, are skipped without
                    // any log.
                    if (countDetails.has("count") && countDetails.has("e")) {
                        String evName = countDetails.getString("e");
                        if (!this.triggerIndex.containsKey(evName)) {
                            this.triggerIndex.put(evName, new ArrayList<String>());
                        }
                        this.triggerIndex.get(evName).add(name);
                        Map<Integer, String> eventsByCount = new HashMap<Integer, String>();
                        JSONArray array = countDetails.getJSONArray("count");
                        if (array != null) {
                            for (int arrIndex = 0; arrIndex < array.length(); arrIndex++) {
                                int count = array.optInt(arrIndex);
                                // The emitted name is the config key plus the count, so key
                                // "s_val" with count 4 gives "s_val_4". A non-numeric element
                                // reads as 0, which CountTriggerTask never reaches because counts
                                // start at 1.
                                String event = name + "_" + count;
                                eventsByCount.put(count, event);
                            }
                        }
                        this.countEvents.put(evName, eventsByCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Sends a derived event to both sinks and to the listener. It ignores sinkConfig and queues no
     * count task. CountTriggerTask calls it on the executor thread.
     */
    final void dispatchEvent(String event, Bundle data) {
        this.firstSink.logEvent(event, data);
        this.secondSink.logEvent(event, data);
        this.notifyListener(event);
    }

    public void setEventListener(JSONObject config, EventOccurredListener listener) {
        listenerConfig = config;
        occurrenceListener = listener;
    }

    public void startEventHooks(JSONObject config) {
        if (config == null || config.length() == 0) {
            Log.e("ADSFALL", "enable event hooks, but pass null");
            return;
        }
        // Counting in logEvent is enabled only once this executor exists.
        executor = Executors.newSingleThreadExecutor();
        conditions = config;

        // Submitted right after the executor is assigned, so count tasks queued afterwards on this
        // single thread run only after the index is built.
        executor.submit(new EventIndexBuilder(this, config));

    }

    private void initSinks(Context ctx) {
        this.firstSink.initialize(ctx);
    }

    private void notifyListener(String event) {
        if (listenerConfig == null) {
            return;
        }
        if (occurrenceListener == null) {
            return;
        }
        if (!listenerConfig.has(event)) {
            return;
        }
        occurrenceListener.onEventOccurred(event);
    }

    @Override
    public void logEvent(String event, Bundle eventArgs) {
        // With no entry, the event goes to both sinks. Code 0 drops it entirely, returning before
        // the listener and counting; 1 sends only to the first sink, 2 only to the second, and any
        // other number to both. optInt yields 0 for a non-numeric value, so {"ad_click": "x"}
        // suppresses ad_click.
        if (sinkConfig != null && sinkConfig.has(event)) {
            int sinkCode = sinkConfig.optInt(event);
            if (sinkCode == 0) {
                return;
            }
            if (sinkCode == 1) {
                this.firstSink.logEvent(event, eventArgs);
            } else if (sinkCode == 2) {
                this.secondSink.logEvent(event, eventArgs);
            } else{
                this.firstSink.logEvent(event, eventArgs);
                this.secondSink.logEvent(event, eventArgs);
            }
        } else {
            this.firstSink.logEvent(event, eventArgs);
            this.secondSink.logEvent(event, eventArgs);
        }

        this.notifyListener(event);

        // Counting happens only after startEventHooks has created the executor and only if the
        // store opened.
        if (this.executor == null) {
            return;
        }
        if (this.store == null) {
            return;
        }
        // Only events that some rule depends on are counted, so other events leave no count in the
        // store.
        if (this.triggerIndex.containsKey(event)) {
            try {
                // submit throws RejectedExecutionException once shutdownExecutor has run; the
                // exception is caught and printed here.
                executor.submit(new CountTriggerTask(this, event));
            } catch (Exception exp) {
                exp.printStackTrace();
            }

        }

    }

    /**
     * Every condition must hold, as a logical AND. A null array fails, while an empty array
     * passes.
     */
    boolean matchesConditions(JSONArray conditions) {
        if (conditions == null) {
            return false;
        }
        for (int i = 0; i < conditions.length(); i++) {

            JSONObject condition = conditions.optJSONObject(i);
            String eventKey1 = null;
            String eventKey2 = null;
            String op = null;
            // A missing key falls back to a null e1 or e2, a null op, or a threshold of 0.0.
            double val = 0.0;
            if (condition.has("e1")) {
                eventKey1 = condition.optString("e1");
            }
            if (condition.has("e2")) {
                eventKey2 = condition.optString("e2");
            }
            if (condition.has("op")) {
                op = condition.optString("op");
            }
            if (condition.has("v")) {
                val = condition.optDouble("v");
            }
            if (!this.matchesCondition(eventKey1, eventKey2, op, val)) {
                return false;
            }


        }
        Logger.debug("ADSFALL", "conditions matched, generate new event");
        return true;
    }

    private boolean matchesCondition(String evtKey1, String evtKey2, String op, double value) {
        int firstVal = this.store.decodeInt(evtKey1, 0);
        // A count of 0 means the event was never counted, and it fails every comparison, including
        // "<".
        if (firstVal == 0) {
            return false;
        }
        if (evtKey2 == null) {
            //single event
            if (op == null || ">=".equals(op)) {
                return firstVal >= value;
            } else if ("<".equals(op)) {
                return firstVal < value;
            } else if (">".equals(op)) {
                return firstVal > value;
            } else if ("=".equals(op)) {
                return firstVal == (int) value;
            }
            return false;
        } else {
            int secondVal = this.store.decodeInt(evtKey2, 0);
            if (secondVal == 0) {
                return false;
            }
            // Ratio of the two counts: e1 counted 3 times and e2 counted 4 times gives 0.75, which
            // passes op ">=" with v 0.5. A zero e2 count was already rejected, so there is no
            // division by zero.
            double actualVal = firstVal * 1.0 / secondVal;
            if (op == null || ">=".equals(op)) {
                return actualVal >= value;
            } else if ("<".equals(op)) {
                return actualVal < value;
            } else if (">".equals(op)) {
                return actualVal > value;
            } else if ("=".equals(op)) {
                // Exact double equality is used here, so a ratio such as 1/3 only matches a v
                // equal to that same double.
                return Double.compare(actualVal, value) == 0;
            }
            return false;
        }
    }

    public void shutdownExecutor() {
        try {
            if (this.executor != null) {
                // shutdownNow interrupts the running task and drops queued count tasks. The
                // executor field stays set, so later submissions from logEvent are rejected and
                // caught.
                this.executor.shutdownNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
