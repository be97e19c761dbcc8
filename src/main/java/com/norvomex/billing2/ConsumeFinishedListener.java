/*
 * Handles the end of one consume call, for both single consumes and each item of a batch. Success
 * sends either a removal toast or a PURCHASED record to the UI thread.
 */
package com.norvomex.billing2;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.norvomex.util.Logger;

class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
    final BillingManager manager;

    ConsumeFinishedListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        Logger.debug(BillingManager.TAG, "Consumption finished. Purchase: %s, result: %s", purchase, result);     
        if (manager.iabHelper != null) {
            // Releases the helper's async slot before branching, so the next async billing call
            // can start even when the result is a failure.
            manager.iabHelper.flagEndAsync();

            // A successful consume of a SKU that isConsumable rejects means a non-consumable item
            // was cleared, so only a toast is shown. A failed result posts nothing.
            if (result.isSuccess() && !manager.isConsumable(purchase.getSku())) {
                Logger.debug(BillingManager.TAG, "Not consume item");
                manager.activity.runOnUiThread(new RemovedToastTask(this, purchase));
            } else if (result.isSuccess()) {
                Logger.debug(BillingManager.TAG, "Item consumed");
                manager.activity.runOnUiThread(new ConsumeSuccessTask(this, purchase));
            }
        }
    }
}
