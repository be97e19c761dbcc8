/*
 * Runnable that PurchaseFinishedListener posts to the UI thread when a purchase ends with response
 * -1005. It records the purchase as CANCELED with the flag false.
 */
package com.norvomex.billing2;

import com.android.vending.billing.Purchase;
import com.norvomex.billing.BillingApi.PurchaseState;

class CancelledTask implements Runnable {
    final PurchaseFinishedListener listener;
    final Purchase purchase;

    CancelledTask(PurchaseFinishedListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        listener.manager.savePurchase(PurchaseState.CANCELED, purchase, false);
    }
}
