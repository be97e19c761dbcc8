/*
 * Routes the result of a purchase flow by response code. On success, auto-consumable items are
 * consumed, and other items are recorded as completed. Codes 6 and -1002 are recorded as errors
 * and -1005 as cancelled. Code 7 becomes a failure for consumables and a restore for other items.
 * Any other failure code posts nothing.
 */
package com.norvomex.billing2;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.norvomex.util.Logger;

class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
    
    final BillingManager manager;

    PurchaseFinishedListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Logger.debug(BillingManager.TAG, "Purchase finished: %s, purchase: %s", result, purchase);
        if (manager.iabHelper != null) {
            // Frees the async slot before consumeAsync may be called below. Without this the
            // consume call could be refused as overlapping.
            manager.iabHelper.flagEndAsync();

            if (!result.isFailure()) {
                Logger.debug(BillingManager.TAG, "Purchase successful");

                // An auto-consumed item is recorded only later, through ConsumeFinishedListener
                // and then ConsumeSuccessTask.
                if (manager.settings.autoConsume && manager.isConsumable(purchase.getSku())) {
                    Logger.debug(BillingManager.TAG, "Auto comsume this item");
                    manager.iabHelper.consumeAsync(purchase, manager.consumeFinishedListener);
                } else {
                    manager.activity.runOnUiThread(new PurchaseCompletedTask(this, purchase));
                }
            } else if (result.getResponse() == 6 ||
                    result.getResponse() == -1002) {
                // Codes 6 and -1002 are handled the same way.
                Logger.debug(BillingManager.TAG, "IAB BAD RESPONSE: " +result.getResponse());  
                manager.activity.runOnUiThread(new BadResponseTask(this, purchase));
            } else if (result.getResponse() == -1005) {
                Logger.debug(BillingManager.TAG, "Use Cancelled: " + result.getResponse());
                manager.activity.runOnUiThread(new CancelledTask(this, purchase));
            } else if (result.getResponse() == 7) { 
                Logger.debug(BillingManager.TAG, "Purchase Error: " + result.getResponse());
                
                // The purchase can be null with this code, so pendingSku stands in for the SKU. A
                // non-consumable SKU is treated as already owned and restored.
                if (manager.isConsumable(purchase != null ? purchase.getSku() : manager.pendingSku)) {
                    manager.activity.runOnUiThread(new PurchaseFailedTask(this, purchase));
                } else {
                    Logger.debug(BillingManager.TAG, "Purchase Restore: " + result.getResponse());
                    manager.activity.runOnUiThread(new RestoredPurchaseTask(this, purchase));
                }
            }
        }
    }
}
