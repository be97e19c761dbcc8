package com.norvomex.adevents;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.networks.events.ActivityEventSink;
import com.norvomex.util.Logger;

/**
 * Base for the per-format ad loggers. Subclasses turn ad lifecycle callbacks into named events and
 * send them through one ActivityEventSink.
 */
public abstract  class AdLoggerBase {
    private static final String TAG = "com.norvomex.c.g.b";
    private ActivityEventSink eventLogger = null;

    public AdLoggerBase(ActivityEventSink eventLogger) {
        this.eventLogger = eventLogger;
    }

    /**
     * Synchronized on the logger instance, so concurrent callbacks hand events to the sink one at
     * a time. The sink passed in is used, not the field. With a null sink, only an error is logged
     * and the event is dropped, not queued.
     */
    protected synchronized void logEvent(String event, boolean backup, EventParams data, ActivityEventSink eventLogger) {
        if (eventLogger != null) {
            eventLogger.logEvent(event, data.toBundle());
        } else {
            Logger.error(TAG, "logEvent called but eventLogger not initialized. Doing nothing");
        }
    }

    public ActivityEventSink getEventLogger() {
        return eventLogger;
    }

    /**
     * denotes that the ad has been requested
     */
    public abstract void onRequested(AbstractAd ad);

    /**
     * denotes that the ad has failed to load. will be provided with a reason
     */
    public abstract void onLoadFailed(AbstractAd ad, String cause);

    /**
     * denotes that the ad has been loaded successfully
     */
    public abstract void onLoaded(AbstractAd ad);

    /**
     * denotes that the ad could not be shown to the user
     */
    public abstract void onShowFailed(AbstractAd ad);

    /**
     * denotes that the ad is shown
     */
    public abstract void onShown(AbstractAd ad);

    /**
     * denotes that the ad has been displayed
     */
    public abstract void onDisplayed(AbstractAd ad);

    /**
     * denotes that the ad has been clicked by the user
     */
    public abstract void onClicked(AbstractAd ad);

    /**
     * denotes that the ad has been closed
     */
    public abstract void onClosed(AbstractAd ad, boolean completed);
    /**
     * Subclasses either ignore this or report it as a load failure with reason "timeout" (see
     * ReasonAdLoggerBase).
     */
    public abstract void onLoadTimeout(AbstractAd ad);
}
