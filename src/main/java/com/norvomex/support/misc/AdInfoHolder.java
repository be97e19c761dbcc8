package com.norvomex.support.misc;

import android.content.Context;
import android.os.Handler;

import com.norvomex.util.Logger;

/**
 * A holder for ad info.
 *
 */
public class AdInfoHolder {

    public static final String TAG = "com.norvomex.c.n.c";

    /**
     * Listener for custom ad collector events.
     */
    static AdInfoListener listener;

    /**
     * Handler for info collector.
     */
    private Handler handler;

    /**
     * Advertising ID retrieved by android request.
     */
    public String advertisingId;

    /**
     * True if app should limit ad tracking.
     */
    public boolean limitAdTracking;

    /**
     * False if Google Play services reported a repairable error.
     */
    public boolean canUse = true;

    /**
     * Constructor.
     *
     * @param handler background handler to run info collector
     */
    public AdInfoHolder(Handler handler) {
        this.handler = handler;
    }

    @Override
    public String toString() {
        // This is used in debug logging; advertisingId stays null until a refresh has stored an
        // id.
        return "ID = " + advertisingId
                + ", isLat = " + limitAdTracking
                + ", canUse = " + canUse;
    }

    /**
     * Refreshes the Advertising Id and Limited Ad Tracking flag on the background handler.
     */
    synchronized public void refreshAdInfo(Context app) {
        Logger.debug(TAG, "refreshO7AdsInfo()");

        // Each call queues a new task. Repeated refreshes run in order on the handler's thread,
        // and each one may notify the listener.
        handler.post(new AdInfoTask(this, app));
    }

}
