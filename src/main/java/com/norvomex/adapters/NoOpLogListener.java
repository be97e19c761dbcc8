package com.norvomex.adapters;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

/**
 * {@link LogListener} for IronSource that discards every log message.
 */
class NoOpLogListener implements LogListener {
    /**
     * Tag, message text and level are all dropped; nothing is forwarded, stored or rethrown.
     */
    @Override
    public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String message, int logLevel) {
        // Intentionally empty.
    }
}
