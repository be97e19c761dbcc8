/*
 * Immutable value object for one purchase: order id, state, sku, expiration row id, purchase time,
 * payload, restore flag and an optional token. The seven-argument constructor delegates to the
 * full one with a null token.
 */
package com.norvomex.billing;

import com.norvomex.billing.BillingApi.PurchaseState;

/**
 * Payload of billing event -202: the state of one purchase as BillingManager saved it.
 */
public class SubscriptionRequest {
	private final String orderId;
	private final PurchaseState state;
	private final String sku;
	private final int expirationId;
	private final long purchaseTime;
	private final String payload;
	private final boolean restored;
	private final String token;

	public SubscriptionRequest(String orderId, PurchaseState state, String sku, int expirationId, long purchaseTime, String payload, boolean restored) {
		// Purchases built without a token carry null, so getToken callers must allow for it.
		this(orderId, state, sku, expirationId, purchaseTime, payload, restored, null);
	}

	public SubscriptionRequest(String orderId, PurchaseState state, String sku, int expirationId, long purchaseTime, String payload, boolean restored, String token) {
		this.orderId = orderId;
		this.state = state;
		this.sku = sku;
		this.expirationId = expirationId;
		this.purchaseTime = purchaseTime;
		this.payload = payload;
		this.restored = restored;
		this.token = token;
	}

	public String getOrderId() {
		return orderId;
	}

	public PurchaseState getState() {
		return state;
	}

	public String getSku() {
		return sku;
	}

	public String getPayload() {
		return payload;
	}

	public boolean isRestored() {
		return restored;
	}

	public String getToken() {
		return token;
	}
}
