/*
 * Stores wall-clock times of the latest load and show calls for callers to read back. Load still
 * delegates to AbstractAd, but show displays nothing, close does nothing, and the placement id and
 * settings are null.
 */
package com.norvomex.adapters;

import android.app.Activity;

public class TimedAdapter<T extends AbstractAd.AdConfig> extends AbstractAd<T> {

    private long lastLoadTime;
    private long lastShowTime;

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    protected TimedAdapter() {
        super(null, null, null);
    }

    @Override
    public void load(Activity activity) {
        lastLoadTime = System.currentTimeMillis();
        super.load(activity);
    }

    @Override
    public void show(Activity activity) {
        // Only the time is recorded; nothing is shown.
        lastShowTime = System.currentTimeMillis();
    }

    @Override
    public void close(Activity activity) {

    }

    @Override
    public String getPlacementId() {
        return null;
    }

    @Override
    protected T createSettings() {
        return null;
    }

}
