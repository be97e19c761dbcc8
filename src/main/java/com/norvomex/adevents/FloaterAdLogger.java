/*
 * Turns floater ad callbacks into floater_* analytics events. It measures times itself from the
 * TimedAdapter's last load and show timestamps, not from the ad's own timers. Every timed callback
 * casts the ad to TimedAdapter, so the ad must be one. Show failures and displays are not logged.
 * A load timeout and a load failure share the floater_load_failed name and are told apart by
 * reason.
 */
package com.norvomex.adevents;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.adapters.TimedAdapter;
import com.norvomex.networks.events.ActivityEventSink;

public class FloaterAdLogger extends AdLoggerBase {

    public FloaterAdLogger(ActivityEventSink eventLogger) {
        super(eventLogger);
    }

    @Override
    public void onRequested(AbstractAd ad) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        logEvent("floater_requested", false, eventData, getEventLogger());
    }

    @Override
    public void onLoaded(AbstractAd ad) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        // loadtime is the current time minus getLastLoadTime(): a stored value of 10000 with the
        // clock at 12500 gives a loadtime of 2500.
        long loadTime = System.currentTimeMillis() - ((TimedAdapter) ad).getLastLoadTime();
        eventData.put("loadtime", loadTime);
        logEvent("floater_loaded", false, eventData, getEventLogger());
    }

    @Override
    public void onShowFailed(AbstractAd ad) {

    }

    @Override
    public void onShown(AbstractAd ad) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        logEvent("floater_shown", false, eventData, getEventLogger());

    }

    @Override
    public void onClicked(AbstractAd ad) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        // showntime runs from getLastShowTime() to the click, in the same units as
        // System.currentTimeMillis.
        long showTime = System.currentTimeMillis() - ((TimedAdapter) ad).getLastShowTime();
        eventData.put("showntime", showTime);
        logEvent("floater_clicked", false, eventData, getEventLogger());
    }

    @Override
    public void onDisplayed(AbstractAd ad) {

    }

    @Override
    public void onClosed(AbstractAd ad, boolean completed) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        long showTime = System.currentTimeMillis() - ((TimedAdapter) ad).getLastShowTime();
        eventData.put("showntime", showTime);
        logEvent("floater_closed", false, eventData, getEventLogger());

    }

    @Override
    public void onLoadTimeout(AbstractAd ad) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        long loadTime = System.currentTimeMillis() - ((TimedAdapter) ad).getLastLoadTime();
        eventData.put("loadtime", loadTime);
        eventData.put("reason", "timeout");
        logEvent("floater_load_failed", false, eventData, getEventLogger());
    }

    @Override
    public void onLoadFailed(AbstractAd ad, String reason) {
        EventParams eventData = new EventParams();
        eventData.addAll(ad.getTrackingParams());
        eventData.put("provider", ad.getProviderName());
        long loadTime = System.currentTimeMillis() - ((TimedAdapter) ad).getLastLoadTime();
        eventData.put("loadtime", loadTime);
        // reason must be non-null, because toString() is called on it.
        eventData.put("reason", reason.toString());
        logEvent("floater_load_failed", false, eventData, getEventLogger());
    }
}
