/*
 * AbstractAd.notifyClicked posts this to the main thread, so the adapter's listener and logger are
 * read when it runs, not when the click was reported.
 */
package com.norvomex.adapters;

import com.norvomex.util.Logger;

/**
 * Reports a click; the event logger runs only when a listener is registered.
 */
class AdClickedRunnable implements Runnable {
    final AbstractAd adapter;
    AdClickedRunnable(AbstractAd adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        // The listener is read into a local so that the null check and the call use the same
        // reference.
        AdListener2 listener = adapter.listener;
        if (listener != null) {
            listener.onAdClicked(adapter);

            if (adapter.eventLogger != null) {
                adapter.eventLogger.onClicked(adapter);
            }
        } else {
            Logger.warn(AbstractAd.TAG, "%s Got callback from ad provider but no listener is registered. Doing nothing",
                    adapter.getProviderName());
        }
    }
}
