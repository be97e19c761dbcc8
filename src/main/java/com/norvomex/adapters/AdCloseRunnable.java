/*
 * Delivers an ad-closed event. The listener learns whether a reward was earned, then the event
 * logger is told. For rewarded closes, the adapter is also registered with the AdRegistry
 * singleton. Without a listener, only a warning is logged.
 */
package com.norvomex.adapters;

import com.norvomex.ads.api.AdRegistry;
import com.norvomex.util.Logger;

class AdCloseRunnable implements Runnable {
    final AbstractAd adapter;
    final boolean rewarded;
    AdCloseRunnable(AbstractAd adapter, final boolean rewarded) {
        this.adapter = adapter;
        this.rewarded = rewarded;
    }
    @Override
    public void run() {
        AdListener2 listener = adapter.listener;
        if (listener != null) {
            listener.onAdClosed(adapter, rewarded);

            if (adapter.eventLogger != null) {
                adapter.eventLogger.onClosed(adapter, rewarded);
            }

            if (rewarded) {
                // getInstance may return null, so the registry is checked before registering.
                if (AdRegistry.getInstance() != null) {
                    AdRegistry.getInstance().register(adapter);
                }
            }
        } else {
            Logger.warn(AbstractAd.TAG, "%s Got callback from ad provider but no listener is registered. Doing nothing",
                    adapter.getProviderName());
        }
    }
}
