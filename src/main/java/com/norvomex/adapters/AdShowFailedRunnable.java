/*
 * Reports a failed show to the adapter's listener, passing the ad type, and then to the event
 * logger if one is set. With no listener, only a warning is logged and the logger is not called.
 */
package com.norvomex.adapters;

import com.norvomex.util.Logger;

class AdShowFailedRunnable implements Runnable {
    final AbstractAd adapter;
    AdShowFailedRunnable(AbstractAd adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        AdListener2 listener = adapter.listener;
        if (listener != null) {
            listener.onAdShowFailed(adapter.getAdType());

            if (adapter.eventLogger != null) {
                adapter.eventLogger.onShowFailed(adapter);
            }
        } else {
            Logger.warn(AbstractAd.TAG, "%s Got callback from ad provider but no listener is registered. Doing nothing",
                    adapter.getProviderName());
        }
    }
}
