package com.android.client;

import com.android.vending.billing.SkuDetails;

/**
 * What the store offers for a SKU, as the game reads it from BillingApi.getSkuDetail: the formatted
 * price and the amount in micros with its currency.
 */
public class SKUDetail {
	public final String price;
	public final long priceAmountMicros;
	public final String priceCurrency;

	public SKUDetail(SkuDetails details) {
		this.price = details.getPrice();
		this.priceAmountMicros = details.getPriceAmount();
		this.priceCurrency = details.getPriceCurrency();
	}
}
