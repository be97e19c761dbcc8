package com.norvomex.billing;

import android.content.Context;
import android.util.Pair;

import com.android.client.SKUDetail;
import com.norvomex.event.EventBus;
import com.norvomex.networks.HostResolver;
import com.norvomex.networks.rest.RestClient;
import com.norvomex.util.Logger;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * In-app billing as the game sees it. Results arrive as EventBus events: -200 inventory ready,
 * -202 purchase state, -205 order info, -206 unsubscribe result.
 */
public interface BillingApi {

	enum PurchaseState {
		PURCHASED, CANCELED, ERROR
	}

	void queryInventory(List<String> skus);

	boolean purchase(String sku, String developerPayload);

	Pair<Float, String> getPrice(String sku);

	void setSkuInfos(Map<String, JSONObject> skuInfos);

	SKUDetail getSkuDetail(String sku);

	void unsubscribe(List<String> skus);

	/**
	 * Subscription calls to the SDK's service (the "appsss" host of HostResolver). Each posts the
	 * purchase as JSON and blocks, so callers run it off the UI thread.
	 */
	class SubscriptionService {
		static final String TAG = "SubscriptionService";

		/** Reports a completed purchase with its payload and price. */
		public static ServiceResult loadSubscription(Context context, EventBus eventBus, String sku, String payload, Pair<Float, String> price, Object extra) {
			return call(context, "load", sku, "payload", payload, price);
		}

		/** Cancels the subscription bought with the token. */
		public static ServiceResult unsubscribe(Context context, String sku, String token, Pair<Float, String> price, Object extra) {
			return call(context, "cancel", sku, "token", token, price);
		}

		/** The subscription's state, such as cancelReason, autoRenewing and expiryTimeMillis. */
		public static ServiceResult getSubscriptionInfo(Context context, String sku, String token, Pair<Float, String> price, Object extra) {
			return call(context, "info", sku, "token", token, price);
		}

		private static ServiceResult call(Context context, String action, String sku, String key, String value, Pair<Float, String> price) {
			final String url = HostResolver.getAppsUrl(context) + "/subscription/" + action;
			try {
				final JSONObject data = new JSONObject();
				data.put("packageName", context.getPackageName());
				data.put("productId", sku);
				data.put(key, value);
				if (price != null) {
					data.put("price", price.first);
					data.put("currency", price.second);
				}
				final String answer = RestClient.execute(url, data.toString(), RestClient.HttpMethod.POST, HostResolver.VERSION, new StringBuilder(), false, null, true);
				return new ServiceResult(200, new JSONObject(answer));
			} catch (Exception e) {
				Logger.error(TAG, "%s failed", url, e);
				return new ServiceResult(-1, null);
			}
		}
	}
}
