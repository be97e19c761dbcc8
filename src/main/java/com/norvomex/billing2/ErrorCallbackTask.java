/*
 * Runnable that records an ERROR state with no purchase object through the manager's savePurchase.
 */
package com.norvomex.billing2;

import com.norvomex.billing.BillingApi.PurchaseState;

class ErrorCallbackTask implements Runnable {
    final BillingManager manager;

    ErrorCallbackTask(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.savePurchase(PurchaseState.ERROR, null, false);
    }
}
