/*
 * Runnable posted on the UI thread after a successful purchase that is not auto-consumed. It
 * stores the purchase details as PURCHASED, with the boolean flags set to false, false and true.
 */
package com.norvomex.billing2;

import com.android.vending.billing.Purchase;
import com.norvomex.billing.BillingApi.PurchaseState;

class PurchaseCompletedTask implements Runnable {
    final PurchaseFinishedListener listener;
    final Purchase purchase;

    PurchaseCompletedTask(PurchaseFinishedListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        listener.manager.savePurchaseDetails(PurchaseState.PURCHASED, purchase, false, false, true);
    }
}
