/*
 * Runnable posted on the UI thread after a consumable item is consumed successfully. It records
 * the purchase as PURCHASED, passing false as the flag.
 */
package com.norvomex.billing2;

import com.android.vending.billing.Purchase;
import com.norvomex.billing.BillingApi.PurchaseState;

class ConsumeSuccessTask implements Runnable {
    final ConsumeFinishedListener listener;
    final Purchase purchase;

    ConsumeSuccessTask(ConsumeFinishedListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        listener.manager.savePurchase(PurchaseState.PURCHASED, purchase, false);
    }
}
