/*
 * Turns banner lifecycle callbacks into analytics events on the sink held by AdLoggerBase. Only
 * requests, clicks and displays produce events; the other callbacks do nothing. Events from the
 * provider "adsfall" get the banner_af_ prefix, except requests, which are not logged for that
 * provider.
 */
package com.norvomex.adevents;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.adapters.AbstractBannerAdapter;
import com.norvomex.networks.events.ActivityEventSink;

public class BannerAdLogger extends AdLoggerBase {


    public BannerAdLogger(ActivityEventSink eventLogger) {
        super(eventLogger);
    }

    @Override
    public void onLoadFailed(AbstractAd ad, String reason) {
    }

    @Override
    public void onClosed(AbstractAd ad, boolean completed) {

    }

    @Override
    public void onLoadTimeout(AbstractAd ad) {

    }

    @Override
    public void onShown(AbstractAd ad) {

    }

    @Override
    public void onLoaded(AbstractAd ad) {

    }

    @Override
    public void onRequested(AbstractAd ad) {

        // Requests from adsfall are dropped rather than prefixed.
        if ("adsfall".equals(ad.getProviderName())) return;
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        logEvent("banner_requested", false, params, getEventLogger());
    }

    @Override
    public void onClicked(AbstractAd ad) {
        String prefix = "banner_";
        // A click on an adsfall banner logs banner_af_clicked; a click on any other provider's
        // banner logs banner_clicked.
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "banner_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        params.put("loadtimems", ad.getLoadTimeMs());
        logEvent(prefix + "clicked", false, params, getEventLogger());

    }

    @Override
    public void onShowFailed(AbstractAd ad) {

    }

    /**
     * Logs the same displayed event name as onDisplayed, but carries the adapter's elapsed time as
     * showntime instead of loadtimems.
     */
    public void onDisplayedWithShowTime(AbstractBannerAdapter ad) {
        String prefix = "banner_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "banner_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        params.put("showntime", ad.getElapsedTime());
        logEvent(prefix + "displayed", false, params, getEventLogger());

    }

    @Override
    public void onDisplayed(AbstractAd ad) {
        String prefix = "banner_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "banner_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        params.put("loadtimems", ad.getLoadTimeMs());
        // The true backup flag has no effect here, because AdLoggerBase.logEvent passes only the
        // name and the bundle on.
        logEvent(prefix + "displayed", true, params, getEventLogger());

    }

}
