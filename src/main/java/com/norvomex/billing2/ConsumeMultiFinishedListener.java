/*
 * Fans a batch consume result out to the single-item consumeFinishedListener, so batches and
 * single consumes follow the same path.
 */
package com.norvomex.billing2;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

import java.util.List;

class ConsumeMultiFinishedListener implements IabHelper.OnConsumeMultiFinishedListener {
    final BillingManager manager;

    ConsumeMultiFinishedListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
        // Pairs purchases and results by index, so the results list must be at least as long as
        // the purchases list.
        for (int i = 0; i < purchases.size(); i++) {
            manager.consumeFinishedListener.onConsumeFinished(purchases.get(i), results.get(i));
        }
    }
}
