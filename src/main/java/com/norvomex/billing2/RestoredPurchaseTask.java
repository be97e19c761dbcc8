/*
 * Runnable for a non-consumable purchase that returned code 7. It stores the details as PURCHASED,
 * with the flags set to true, false and true, where PurchaseCompletedTask passes false, false and
 * true.
 */
package com.norvomex.billing2;

import com.android.vending.billing.Purchase;
import com.norvomex.billing.BillingApi.PurchaseState;

class RestoredPurchaseTask implements Runnable {
    final PurchaseFinishedListener listener;
    final Purchase purchase;

    RestoredPurchaseTask(PurchaseFinishedListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        listener.manager.savePurchaseDetails(PurchaseState.PURCHASED, purchase, true, false, true);
    }
}
