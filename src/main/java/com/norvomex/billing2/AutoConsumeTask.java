/*
 * Runnable that InventoryQueryListener posts to the UI thread for each owned purchase it does not
 * consume. It records that purchase as PURCHASED, passing true as the third flag.
 */
package com.norvomex.billing2;

import com.android.vending.billing.Purchase;
import com.norvomex.billing.BillingApi.PurchaseState;

class AutoConsumeTask implements Runnable {
    final InventoryQueryListener listener;
    final Purchase purchase;

    AutoConsumeTask(InventoryQueryListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        listener.manager.savePurchase(PurchaseState.PURCHASED, purchase, true);
    }
}
