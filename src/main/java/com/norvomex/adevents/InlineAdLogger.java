/*
 * Turns inline ad callbacks into inline_* events. It uses the ad's own timers for loadtime,
 * storedtime and showntime, and adds the placement to shown and clicked events. Through
 * ReasonAdLoggerBase, a load timeout becomes inline_load_failed with reason "timeout", and a show
 * failure without a reason logs reason "unknown". onDisplayed throws, because this class does not
 * override it.
 */
package com.norvomex.adevents;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.networks.events.ActivityEventSink;

public class InlineAdLogger extends ReasonAdLoggerBase {
    public InlineAdLogger(ActivityEventSink eventLogger) {
        super(eventLogger);
    }

    @Override
    public void onRequested(AbstractAd ad) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        logEvent("inline_requested", false, eventData, getEventLogger());
    }

    @Override
    public void onLoaded(AbstractAd ad) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        eventData.put("loadtime", ad.getLoadTimeMs());
        logEvent("inline_loaded", false, eventData, getEventLogger());
    }

    @Override
    public void onShown(AbstractAd ad) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        // storedtime comes from getStoredTimeMs, separate from the load time reported in
        // inline_loaded.
        eventData.put("storedtime", ad.getStoredTimeMs());
        eventData.put("placement", ad.getPlacement());
        logEvent("inline_shown", false, eventData, getEventLogger());
    }

    @Override
    public void onClicked(AbstractAd ad) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        eventData.put("showntime", ad.getShowTimeMs());
        eventData.put("placement", ad.getPlacement());
        logEvent("inline_clicked", false, eventData, getEventLogger());
    }

    @Override
    public void onClosed(AbstractAd ad, boolean completed) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        eventData.put("showntime", ad.getShowTimeMs());
        logEvent("inline_closed", false, eventData, getEventLogger());
    }

    @Override
    public void onLoadFailed(AbstractAd ad, String reason) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        eventData.put("loadtime", ad.getLoadTimeMs());
        // reason must be non-null; a timeout arrives here as "timeout" from ReasonAdLoggerBase.
        eventData.put("reason", reason.toString());
        logEvent("inline_load_failed", false, eventData, getEventLogger());
    }

    @Override
    public void onShowFailed(AbstractAd ad, String reason) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        // The reason is lower-cased here, so "NO_FILL" is logged as "no_fill"; load failure
        // reasons are not lower-cased.
        eventData.put("reason", reason.toLowerCase());
        logEvent("inline_show_failed", false, eventData, getEventLogger());
    }
}
