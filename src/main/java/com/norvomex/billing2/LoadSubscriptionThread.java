/*
 * Background thread that asks SubscriptionService to load one subscription. It uses the request's
 * payload and the manager's current price for the SKU, and reports through the manager's event
 * bus.
 */
package com.norvomex.billing2;

import com.norvomex.billing.BillingApi.SubscriptionService;
import com.norvomex.billing.SubscriptionRequest;

class LoadSubscriptionThread extends Thread {
    final BillingManager manager;
    final String sku;
    final SubscriptionRequest request;

    LoadSubscriptionThread(BillingManager manager, String sku, SubscriptionRequest request) {
        this.manager = manager;
        this.sku = sku;
        this.request = request;
    }

    @Override
    public void run() {
        SubscriptionService.loadSubscription(manager.activity, manager.eventBus, sku, request.getPayload(),
                manager.getPrice(sku), null);
    }
}
