/*
 * Background thread that cancels one subscription, then sends event -206 with success or with the
 * error code. After a successful cancel, it fetches the subscription info, stores the returned
 * expiry time, and removes the purchase if that time has already passed.
 */
package com.norvomex.billing2;

import android.content.Context;

import com.norvomex.billing.BillingApi.SubscriptionService;
import com.norvomex.billing.PurchaseStore;
import com.norvomex.billing.ServiceResult;
import com.norvomex.event.ResultCode;
import com.norvomex.util.Logger;

class UnsubscribeThread extends Thread {
    final BillingManager manager;
    final String sku;
    final String payload;

    UnsubscribeThread(BillingManager manager, String sku, String payload) {
        this.manager = manager;
        this.sku = sku;
        this.payload = payload;
    }

    @Override
    public void run() {
        Context context = manager.activity.getBaseContext();
        ServiceResult response = SubscriptionService.unsubscribe(context, sku, payload, manager.getPrice(sku), null);
        Logger.debug(BillingManager.TAG, "Unsubscribe - Received response: '%s'", response.getResponseCode());

        // Only response code 200 counts as a successful cancel.
        if (response.getResponseCode() == 200) {
            Logger.debug(BillingManager.TAG, "Unsubscribe - Subscription '%s successfully canceled", sku);
            manager.sendEvent(-206, ResultCode.SUCCESS);
            
            // The second request gets the remaining expiry time, because the subscription may stay
            // active until the end of its period.
            ServiceResult subscriptionInfo = SubscriptionService.getSubscriptionInfo(context, sku, payload, manager.getPrice(sku), null);
            
            if (subscriptionInfo.getResponseCode() == 200) {
                long expiryTime = manager.getExpiryTime(subscriptionInfo.getBody());
            
                // An expiry of -1 means getExpiryTime found no usable value, so nothing is stored.
                if(expiryTime != -1) {
                    // Locking on the PurchaseStore class prevents overlap with
                    // RemoveUnmanagedListener's load, modify and save of the same store.
                    synchronized (PurchaseStore.class) {
                        final PurchaseStore store = new PurchaseStore(manager.activity);
                        store.setExpiryTime(sku, expiryTime);
                        store.save();
                    }

                    Logger.debug(BillingManager.TAG, "Unsubscribe - Subscription info - Received response: '%s'", response);

                    // The purchase is removed only when the stored expiry is already in the past.
                    // Otherwise it stays until that time.
                    if (manager.isExpired(expiryTime)) {
                        manager.removePurchase(sku);
                    }
                }
            } else {
                Logger.error(BillingManager.TAG, "Unsubscribe - Unable to get subscription status");
            }
        } else {
            Logger.warn(BillingManager.TAG, "Unsubscribe - Failed responseCode: %s", response.getResponseCode());
            manager.sendEvent(-206, ResultCode.withError(response.getResponseCode()));
        }
    }
}
