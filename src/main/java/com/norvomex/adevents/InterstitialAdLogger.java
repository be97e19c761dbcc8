/*
 * Turns interstitial callbacks into interstitial_* events; load, load failure, timeout and display
 * callbacks log nothing. For the provider "adsfall", requests and closes are not logged at all.
 * Its clicks, show failures and shows use the interstitial_af_ prefix.
 */
package com.norvomex.adevents;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.networks.events.ActivityEventSink;

public class InterstitialAdLogger extends AdLoggerBase {

    public InterstitialAdLogger(ActivityEventSink eventLogger) {
        super(eventLogger);
    }

    @Override
    public void onLoadFailed(AbstractAd ad, String reason) {

    }

    @Override
    public void onClosed(AbstractAd ad, boolean completed) {
        // Closes from adsfall are dropped, not prefixed.
        if ("adsfall".equals(ad.getProviderName())) return;
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        // Closes and clicks both report getShowTimeMs as showtimems.
        params.put("showtimems", ad.getShowTimeMs());
        logEvent("interstitial_closed", false, params, getEventLogger());
    }

    @Override
    public void onLoaded(AbstractAd ad) {

    }

    @Override
    public void onRequested(AbstractAd ad) {
        if ("adsfall".equals(ad.getProviderName())) return;
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        logEvent("interstitial_requested", false, params, getEventLogger());
    }

    @Override
    public void onClicked(AbstractAd ad) {
        String prefix = "interstitial_";
        // A click on an adsfall ad logs interstitial_af_clicked; a click on any other provider's
        // ad logs interstitial_clicked.
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "interstitial_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        params.put("showtimems", ad.getShowTimeMs());
        logEvent(prefix + "clicked", false, params, getEventLogger());
    }

    @Override
    public void onShowFailed(AbstractAd ad) {
        String prefix = "interstitial_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "interstitial_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        // Show failures carry only the tracking params and the provider, with no timing.
        logEvent(prefix + "show_failed", false, params, getEventLogger());
    }

    @Override
    public void onShown(AbstractAd ad) {
        String prefix = "interstitial_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "interstitial_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        // Only the shown event carries the placement.
        params.put("placement", ad.getPlacement());
        logEvent(prefix + "shown", false, params, getEventLogger());
    }

    @Override
    public void onDisplayed(AbstractAd ad) {


    }

    @Override
    public void onLoadTimeout(AbstractAd ad) {

    }
}
