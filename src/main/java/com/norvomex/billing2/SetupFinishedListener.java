/*
 * Runs once when billing setup completes. It seeds the product SKUs as keys in the payload and
 * price maps, then starts the inventory query that fills those keys. The extra SKU and
 * subscription lists are passed through to the query.
 */
package com.norvomex.billing2;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.norvomex.util.Logger;

import java.util.List;

class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {
    final BillingManager manager;
    final List productSkus;
    final List moreSkus;
    final List moreSubs;

    SetupFinishedListener(BillingManager manager, List productSkus, List moreSkus, List moreSubs) {
        this.manager = manager;
        this.productSkus = productSkus;
        this.moreSkus = moreSkus;
        this.moreSubs = moreSubs;
    }

    public void onIabSetupFinished(IabResult result) {
        // The setupStarted guard ignores any callback after the first. The flag is set even when
        // setup failed, so a failed setup never triggers a query here.
        if (!manager.setupStarted) {
            manager.setupStarted = true;
            Logger.debug(BillingManager.TAG, "Setup finished");

            if (result.isSuccess() && manager.iabHelper != null) {
                Logger.debug(BillingManager.TAG, "Setup successful. Querying inventory");

                if (productSkus != null) {
                    for (String productSku : (List<String>) productSkus) {
                        // Null values are placeholders. InventoryQueryListener iterates these keys
                        // and fills in a value only for SKUs it gets details for.
                        manager.developerPayloads.put(productSku, null);
                        manager.prices.put(productSku, null);
                    }
                }

                // Passing true asks the query to fetch SKU details, which InventoryQueryListener
                // needs for prices.
                manager.iabHelper.queryInventoryAsync(true, moreSkus, moreSubs, manager.queryInventoryListener);
            }
        }
    }
}
