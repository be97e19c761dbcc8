// Stand-in for Google Play's in-app billing helper inventory (com.android.vending.billing.Inventory):
// the SKU details and owned purchases that IabHelper's query found.
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

	private final List<SkuDetails> details;
	private final List<Purchase> purchases;

	Inventory(List<SkuDetails> details, List<Purchase> purchases) {
		this.details = new ArrayList<>(details);
		this.purchases = new ArrayList<>(purchases);
	}

	public SkuDetails getSkuDetails(String sku) {
		for (SkuDetails d : details) {
			if (d.getSku().equals(sku)) {
				return d;
			}
		}
		return null;
	}

	public List<String> getAllOwnedSkus(String itemType) {
		final List<String> skus = new ArrayList<>();
		for (Purchase p : purchases) {
			if (p.getItemType().equals(itemType)) {
				skus.add(p.getSku());
			}
		}
		return skus;
	}

	public List<Purchase> getAllPurchases() {
		return new ArrayList<>(purchases);
	}
}
