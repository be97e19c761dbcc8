/*
 * Turns native ad callbacks into native_* events. Every event, including requests, uses the
 * native_af_ prefix when the provider is "adsfall", so that provider is logged under separate
 * names rather than dropped. Load timeouts and load failures share the load_failed suffix and are
 * told apart by reason. Show failures are built differently from the rest: the params start with
 * only the provider, and ErrorInfoReporter.attachErrorInfo adds to them instead of the ad's
 * tracking params. Display callbacks log nothing.
 */
package com.norvomex.adevents;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.report.ErrorInfoReporter;
import com.norvomex.networks.events.ActivityEventSink;

public class NativeAdLogger extends AdLoggerBase {

    public NativeAdLogger(ActivityEventSink eventLogger) {
        super(eventLogger);
    }

    @Override
    public void onLoadFailed(AbstractAd ad, String reason) {
        String prefix = "native_";
        // An adsfall load failure logs native_af_load_failed; a load failure from another provider
        // logs native_load_failed.
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "native_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        params.put("loadtime", ad.getLoadTimeMs());
        // reason must be non-null, because toString() is called on it.
        params.put("reason", reason.toString());
        logEvent(prefix + "load_failed", false, params, getEventLogger());
    }

    @Override
    public void onClosed(AbstractAd ad, boolean completed) {
        String prefix = "native_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "native_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        params.put("showntime", ad.getShowTimeMs());
        logEvent(prefix + "closed", false, params, getEventLogger());
    }

    @Override
    public void onShowFailed(AbstractAd ad) {
        String prefix = "native_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "native_af_";
        }
        EventParams params = new EventParams();
        // No tracking params are added here; attachErrorInfo receives the ad and these params
        // before the event is logged.
        params.put("provider", ad.getProviderName());

        ErrorInfoReporter.attachErrorInfo(ad, params);
        logEvent(prefix + "show_failed", false, params, getEventLogger());
    }

    @Override
    public void onRequested(AbstractAd ad) {
        String prefix = "native_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "native_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        logEvent(prefix + "requested", false, params, getEventLogger());
    }

    @Override
    public void onLoadTimeout(AbstractAd ad) {
        String prefix = "native_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "native_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        params.put("loadtime", ad.getLoadTimeMs());
        // The fixed reason "timeout" separates timeouts from other load failures that share the
        // same event name.
        params.put("reason", "timeout");
        logEvent(prefix + "load_failed", false, params, getEventLogger());
    }

    @Override
    public void onLoaded(AbstractAd ad) {
        String prefix = "native_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "native_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        // loadtime comes from getLoadTimeMs, the same value reported on load failures.
        params.put("loadtime", ad.getLoadTimeMs());
        logEvent(prefix + "loaded", false, params, getEventLogger());
    }

    @Override
    public void onShown(AbstractAd ad) {
        String prefix = "native_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "native_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        // Only shown events carry the placement; clicked and closed events carry showntime
        // instead.
        params.put("placement", ad.getPlacement());
        logEvent(prefix + "shown", false, params, getEventLogger());
    }

    @Override
    public void onClicked(AbstractAd ad) {
        String prefix = "native_";
        if (ad != null && "adsfall".equals(ad.getProviderName())) {
            prefix = "native_af_";
        }
        EventParams params = new EventParams();
        params.addAll(ad.getTrackingParams());
        params.put("provider", ad.getProviderName());
        params.put("showntime", ad.getShowTimeMs());
        logEvent(prefix + "clicked", false, params, getEventLogger());
    }

    @Override
    public void onDisplayed(AbstractAd ad) {

    }
}
