/*
 * Runnable that PurchaseFinishedListener posts to the UI thread when a purchase ends with response
 * 6 or -1002. It records the purchase as ERROR with the flag false.
 */
package com.norvomex.billing2;

import com.android.vending.billing.Purchase;
import com.norvomex.billing.BillingApi.PurchaseState;

class BadResponseTask implements Runnable {
    final PurchaseFinishedListener listener;
    final Purchase purchase;

    BadResponseTask(PurchaseFinishedListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        listener.manager.savePurchase(PurchaseState.ERROR, purchase, false);
    }
}
