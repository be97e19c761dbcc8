/*
 * Runnable posted on the UI thread when a purchase of a consumable SKU ends with response 7. It
 * records the purchase as ERROR with the flag false.
 */
package com.norvomex.billing2;

import com.android.vending.billing.Purchase;
import com.norvomex.billing.BillingApi.PurchaseState;

class PurchaseFailedTask implements Runnable {
    final PurchaseFinishedListener listener;
    final Purchase purchase;

    PurchaseFailedTask(PurchaseFinishedListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        listener.manager.savePurchase(PurchaseState.ERROR, purchase, false);
    }
}
