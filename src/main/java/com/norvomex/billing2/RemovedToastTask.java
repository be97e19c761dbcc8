/*
 * Runnable for the UI thread that shows "Removed <sku>" after a non-consumable item is consumed
 * successfully. The purchase must be non-null.
 */
package com.norvomex.billing2;

import android.widget.Toast;

import com.android.vending.billing.Purchase;

class RemovedToastTask implements Runnable {
    final ConsumeFinishedListener listener;
    final Purchase purchase;

    RemovedToastTask(ConsumeFinishedListener listener, Purchase purchase) {
        this.listener = listener;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        Toast.makeText(listener.manager.activity, "Removed " + purchase.getSku(), Toast.LENGTH_LONG).show();
    }
}
