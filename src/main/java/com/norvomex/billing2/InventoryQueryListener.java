/*
 * Processes the startup inventory query. It stores SKU details and prices for every SKU already
 * keyed in developerPayloads, marks the manager ready, and sends event -200 with the owned
 * subscriptions. Each purchase is then either batched for consumption or recorded directly on the
 * UI thread.
 */
package com.norvomex.billing2;

import android.util.Pair;

import com.android.client.SKUDetail;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.android.vending.billing.SkuDetails;
import com.norvomex.util.Logger;

import java.util.ArrayList;
import java.util.List;

class InventoryQueryListener implements IabHelper.QueryInventoryFinishedListener {
    final BillingManager manager;

    InventoryQueryListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Logger.debug(BillingManager.TAG, "Query inventory finished");
        if (manager.iabHelper != null) {
            // Frees the async slot first, because consumeAsync below starts another async
            // operation.
            manager.iabHelper.flagEndAsync();

            if (result.isFailure()) {
                // Records that the query failed so it can be retried later. Nothing is marked
                // ready.
                manager.inventoryQueryPending = true;
                return;
            }

            Logger.debug(BillingManager.TAG, "Query inventory was successful");

            // Only SKUs already keyed in developerPayloads are looked up, so SetupFinishedListener
            // must have seeded them.
            for (String sku : manager.developerPayloads.keySet()) {
                SkuDetails skuDetails = inventory.getSkuDetails(sku);

                if (skuDetails != null) {
                    manager.skuDetails.put(sku, new SKUDetail(skuDetails));
                    // The price string replaces whatever value was stored under that SKU in
                    // developerPayloads.
                    manager.developerPayloads.put(sku, skuDetails.getPrice());
                    // The price amount is in micros, so for example 1990000 divided by 1000000f
                    // gives 1.99.
                    manager.prices.put(sku, new Pair<Float, String>(
                            skuDetails.getPriceAmount() / 1000000f, skuDetails.getPriceCurrency()));
                }
            }

            manager.ready = true;
            // Sent before any purchases are consumed or recorded.
            manager.sendEvent(-200, inventory.getAllOwnedSkus("subs"));

            List<Purchase> consumeList = new ArrayList<Purchase>();

            for (Purchase p : inventory.getAllPurchases()) {
                // With autoConsume on, consumable purchases are batched for consumption, and their
                // PURCHASED record is made later by ConsumeSuccessTask. All other purchases are
                // recorded right away.
                if (manager.settings.autoConsume && manager.isConsumable(p.getSku())) {
                    consumeList.add(p);
                } else {
                    manager.activity.runOnUiThread(new AutoConsumeTask(this, p));
                }
            }

            // No consume call is made for an empty batch.
            if (consumeList.size() > 0) {
                manager.iabHelper.consumeAsync(consumeList, manager.consumeMultiFinishedListener);
            }
        }
    }
}
