// Stand-in for Google Play's in-app billing helper purchase (com.android.vending.billing.Purchase):
// one purchase of an item type ("inapp" or "subs") as the store reports it.
package com.android.vending.billing;

public class Purchase {

	private final String itemType;
	private final String orderId;
	private final String sku;
	private final long purchaseTime;
	private final String developerPayload;
	private final String token;

	public Purchase(String itemType, String orderId, String sku, long purchaseTime, String developerPayload, String token) {
		this.itemType = itemType;
		this.orderId = orderId;
		this.sku = sku;
		this.purchaseTime = purchaseTime;
		this.developerPayload = developerPayload;
		this.token = token;
	}

	public String getItemType() {
		return itemType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSku() {
		return sku;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getToken() {
		return token;
	}
}
