/*
 * Adapts AdLoggerBase's reason-less callbacks for subclasses that log failure reasons. A show
 * failure without a reason becomes onShowFailed(ad, "unknown"), and a load timeout becomes
 * onLoadFailed(ad, "timeout"). onDisplayed throws UnsupportedOperationException.
 */
package com.norvomex.adevents;

import com.norvomex.adapters.AbstractAd;
import com.norvomex.networks.events.ActivityEventSink;

public abstract class ReasonAdLoggerBase extends AdLoggerBase {
    public ReasonAdLoggerBase(ActivityEventSink eventLogger) {
        super(eventLogger);
    }

    @Override
    @Deprecated
    public void onShowFailed(AbstractAd ad) {
        onShowFailed(ad, "unknown");
    }

    public abstract void onShowFailed(AbstractAd ad, String reason);

    @Override
    @Deprecated
    public void onDisplayed(AbstractAd ad) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void onLoadTimeout(AbstractAd ad) {
        onLoadFailed(ad, "timeout");
    }
}
