/*
 * Base class for inline ad adapters that report how long ago the ad was loaded, shown and clicked.
 * It accepts only an InlineAdLogger as its event handler. The inherited load and show, fetchInline
 * and setRefreshInterval have empty bodies here, so subclasses supply any behaviour.
 */
package com.norvomex.adapters;

import android.app.Activity;

import com.norvomex.adevents.AdLoggerBase;
import com.norvomex.adevents.InlineAdLogger;
import com.norvomex.ads.params.AdParams;
import com.norvomex.util.Logger;

public abstract class AbstractInlineAdapter<T extends AbstractAd.AdConfig> extends AbstractAd<T> {
    private static final String TAG = Logger.tagFor(AbstractInlineAdapter.class);
    private long loadedAt;
    private long shownAt;
    private long clickedAt;

    protected AbstractInlineAdapter() {
        super(null, null, null);
    }

    /**
     * Each elapsed-time getter subtracts its stored millisecond timestamp from the current
     * wall-clock time.
     */
    @Override
    public long getShowTimeMs() {
        return System.currentTimeMillis() - this.shownAt;
    }

    @Override
    public long getTimeSinceClicked() {
        return System.currentTimeMillis() - this.clickedAt;
    }

    @Override
    public long getStoredTimeMs() {
        return System.currentTimeMillis() - this.loadedAt;
    }

    public void setRefreshInterval(long refreshInterval) {

    }

    @Override
    @Deprecated
    public void load(Activity ctx) {
    }

    public void fetchInline(Activity ctx, AdParams adParams) {
    }

    @Override
    @Deprecated
    public void show(Activity ctx) {
    }

    @Override
    public void setEventHandler(AdLoggerBase handler) {
        // Any other handler type, null included, is only logged as an error, and the current
        // handler stays in place.
        if (handler instanceof InlineAdLogger) {
            super.setEventHandler(handler);
        } else {
            Logger.error(TAG,"Unsupport EventHandler set in InlineBannerAdapter,Event Handler won't set");
        }



    }

}
