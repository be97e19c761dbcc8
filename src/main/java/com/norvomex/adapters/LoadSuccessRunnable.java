/*
 * Marks the adapter as loaded, records lastLoadedTime and increments loadCount. It then notifies
 * the fetch callback and event logger, each only if set.
 */
package com.norvomex.adapters;

import com.norvomex.util.Logger;

class LoadSuccessRunnable implements Runnable {
    final AbstractAd adapter;
    LoadSuccessRunnable(final AbstractAd adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        // 2 = loaded
        adapter.state = 2;
        // State, time and count are updated before the callbacks, so the callbacks see the adapter
        // as loaded.
        adapter.lastLoadedTime = System.currentTimeMillis();
        adapter.loadCount += 1;
        Logger.debug(AbstractAd.TAG, "%s Load success", adapter.getProviderName());
        if (adapter.fetchCallback != null) {
            adapter.fetchCallback.onFetchSucceeded(adapter);
        } else {
            Logger.warn(AbstractAd.TAG, "%s has no fetchCallback", adapter.getProviderName());
        }
        if (adapter.eventLogger != null) {
            adapter.eventLogger.onLoaded(adapter);
        }
    }
}
