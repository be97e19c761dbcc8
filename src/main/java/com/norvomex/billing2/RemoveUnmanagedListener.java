/*
 * Clears every owned purchase whose SKU is neither consumable nor a subscription. It consumes
 * those purchases through the batch consume listener and resets their stored expiry to 0. If none
 * qualify, it shows a toast instead.
 */
package com.norvomex.billing2;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.norvomex.billing.PurchaseStore;
import com.norvomex.util.Logger;

import java.util.ArrayList;
import java.util.List;

class RemoveUnmanagedListener implements IabHelper.QueryInventoryFinishedListener {
    final BillingManager manager;

    RemoveUnmanagedListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Logger.debug(BillingManager.TAG, "Query inventory finished");
        if (manager.iabHelper != null) {
            manager.iabHelper.flagEndAsync();

            // On failure nothing is consumed and no toast is shown.
            if (result.isFailure()) {
                return;
            }

            Logger.debug(BillingManager.TAG, "Query inventory was successful");

            List<Purchase> consumeList = new ArrayList<Purchase>();

            for (Purchase p : inventory.getAllPurchases()) {
                // Consumables and subscriptions are skipped, so only the remaining managed
                // one-time items are selected.
                if (!manager.isConsumable(p.getSku()) && !manager.isSubscription(p.getSku())) {
                    consumeList.add(p);
                }
            }

            if (consumeList.size() > 0) {
                // The local store is cleared right after the consume request starts, without
                // waiting for its results.
                manager.iabHelper.consumeAsync(consumeList, manager.consumeMultiFinishedListener);
                
                // Locking on the PurchaseStore class keeps this load, modify and save cycle from
                // overlapping with UnsubscribeThread, which locks the same class.
                synchronized (PurchaseStore.class) {
                    final PurchaseStore store = new PurchaseStore(manager.activity);
                    
                    for (Purchase p : consumeList) {
                        final String sku = p.getSku();
                        // An expiry of 0 resets the stored time, and removing the SKU from
                        // storedIds drops the local ownership record.
                        store.setExpiryTime(sku, 0);
                        manager.storedIds.remove(sku);
                    }
                    
                    store.save();
                }
            } else {
                manager.activity.runOnUiThread(new NothingToRemoveToast(this));
            }
        }
    }
}
