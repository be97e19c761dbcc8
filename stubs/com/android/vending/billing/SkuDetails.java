// Stand-in for Google Play's in-app billing helper SKU details (com.android.vending.billing.SkuDetails):
// what the store offers for a SKU, its formatted price and its amount in micros with the currency.
package com.android.vending.billing;

public class SkuDetails {

	private final String sku;
	private final String price;
	private final long priceAmount;
	private final String priceCurrency;

	public SkuDetails(String sku, String price, long priceAmountMicros, String priceCurrency) {
		this.sku = sku;
		this.price = price;
		this.priceAmount = priceAmountMicros;
		this.priceCurrency = priceCurrency;
	}

	public String getSku() {
		return sku;
	}

	public String getPrice() {
		return price;
	}

	public long getPriceAmount() {
		return priceAmount;
	}

	public String getPriceCurrency() {
		return priceCurrency;
	}
}
