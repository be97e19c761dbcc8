package com.norvomex.billing2;

/**
 * Wraps one dispatchEvent call so it can be posted as a Runnable.
 */
class DeliverEventTask implements Runnable {
    final BillingManager manager;
    final int code;
    final Object data;

    DeliverEventTask(BillingManager manager, int code, Object data) {
        this.manager = manager;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        manager.eventBus.dispatchEvent(code, data);
    }
}
