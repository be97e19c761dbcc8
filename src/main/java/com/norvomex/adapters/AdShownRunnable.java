/*
 * Reports a successful show to the adapter's listener and then to its event logger if set. With no
 * listener, only a warning is logged and the logger also misses the event.
 */
package com.norvomex.adapters;

import com.norvomex.util.Logger;

class AdShownRunnable implements Runnable {
    final AbstractAd adapter;
    AdShownRunnable(AbstractAd adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        AdListener2 listener = adapter.listener;
        if (listener != null) {
            listener.onAdShown(adapter);

            if (adapter.eventLogger != null) {
                adapter.eventLogger.onShown(adapter);
            }
        } else {
            Logger.warn(AbstractAd.TAG, "%s Got callback from ad provider but no listener is registered. Doing nothing",
                    adapter.getProviderName());
        }
    }
}
