/*
 * Turns video callbacks into video_* events. Only requests, shows, show failures and completed
 * closes are logged; the other callbacks do nothing.
 */
package com.norvomex.adevents;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.networks.events.ActivityEventSink;

public class VideoAdLogger extends AdLoggerBase {

    public VideoAdLogger(ActivityEventSink eventLogger) {
        super(eventLogger);
    }

    @Override
    public void onLoadFailed(AbstractAd ad, String reason) {

    }

    @Override
    public void onClosed(AbstractAd ad, boolean completed) {
        // A close that did not complete logs nothing; a completed close logs video_completed with
        // the show time as showtimems.
        if (!completed) return;

        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        params.put("showtimems", ad.getShowTimeMs());
        logEvent("video_completed", false, params, getEventLogger());

    }

    @Override
    public void onLoaded(AbstractAd ad) {

    }

    @Override
    public void onRequested(AbstractAd ad) {
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        logEvent("video_requested", false, params, getEventLogger());
    }

    @Override
    public void onClicked(AbstractAd ad) {

    }

    @Override
    public void onShowFailed(AbstractAd ad) {
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        // The reason comes from the ad's getFailureReason(), which must be non-null because
        // toString() is called on it.
        params.put("reason", ad.getFailureReason().toString());
        logEvent("video_failed", false, params, getEventLogger());
    }

    @Override
    public void onShown(AbstractAd ad) {

        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        logEvent("video_shown", false, params, getEventLogger());
    }

    @Override
    public void onDisplayed(AbstractAd ad) {

    }

    @Override
    public void onLoadTimeout(AbstractAd ad) {

    }
}
