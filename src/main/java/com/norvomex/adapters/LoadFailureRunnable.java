/*
 * Marks the adapter's load as failed and logs the reason. It then tells the fetch callback and the
 * event logger, each only if set. Unlike the show runnables, the logger is called even when there
 * is no callback.
 */
package com.norvomex.adapters;

import com.norvomex.util.Logger;

class LoadFailureRunnable implements Runnable {
    final AbstractAd adapter;
    final String reason;
    LoadFailureRunnable(AbstractAd adapter, final String reason) {
        this.adapter = adapter;
        this.reason = reason;
    }
    @Override
    public void run() {
        // 3 = load failed
        adapter.state = 3;
        Logger.info(AbstractAd.TAG, "%s Load failed, reason: %s", adapter.getProviderName(), reason);
        if (adapter.fetchCallback != null) {
            adapter.fetchCallback.onFetchFailed(adapter);
        } else {
            Logger.warn(AbstractAd.TAG, "%s has no fetchCallback", adapter.getProviderName());
        }
        if (adapter.eventLogger != null) {
            adapter.eventLogger.onLoadFailed(adapter, reason);
        }
    }
}
