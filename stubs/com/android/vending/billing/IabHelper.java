// Stand-in for Google Play's in-app billing helper (com.android.vending.billing.IabHelper). It
// answers unpaid: setup succeeds at once, the inventory holds no SKU details and no purchases, and
// a purchase flow ends as cancelled (-1005) when its activity result arrives. Only a test's own
// static calls add SKU details or owned purchases, set the next purchase result or fail queries.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {

	private static final List<SkuDetails> offered = new ArrayList<>();
	private static final List<Purchase> owned = new ArrayList<>();
	private static IabResult purchaseResult;
	private static Purchase purchased;
	private static int queryResponse = 0;

	private boolean debug;
	private int flowRequestCode;
	private OnIabPurchaseFinishedListener flowListener;

	/** Test hook: the store offers these details. */
	public static void addSkuDetails(SkuDetails details) {
		offered.add(details);
	}

	/** Test hook: the user owns this purchase. */
	public static void addPurchase(Purchase purchase) {
		owned.add(purchase);
	}

	/** Test hook: the answer of the next purchase flows (response 0 makes the purchase owned). */
	public static void setPurchaseResult(int response, Purchase purchase) {
		purchaseResult = new IabResult(response);
		purchased = purchase;
	}

	/** Test hook: the response of the next inventory queries (0 succeeds). */
	public static void setQueryResponse(int response) {
		queryResponse = response;
	}

	/** Test hook: back to unpaid. */
	public static void reset() {
		offered.clear();
		owned.clear();
		purchaseResult = null;
		purchased = null;
		queryResponse = 0;
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		debug = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(0));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
			QueryInventoryFinishedListener listener) {
		log("query inventory");
		listener.onQueryInventoryFinished(new IabResult(queryResponse),
				new Inventory(querySkuDetails ? offered : new ArrayList<SkuDetails>(), owned));
	}

	/** The flow ends when handleActivityResult gets the result of requestCode. */
	public void launchPurchaseFlow(Activity activity, String sku, String itemType, List<String> oldSkus,
			int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		log("purchase " + sku);
		flowRequestCode = requestCode;
		flowListener = listener;
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		final OnIabPurchaseFinishedListener listener = flowListener;
		if (listener == null || requestCode != flowRequestCode) {
			return false;
		}
		flowListener = null;
		if (resultCode != Activity.RESULT_OK || purchaseResult == null) {
			listener.onIabPurchaseFinished(new IabResult(-1005), null);
			return true;
		}
		if (purchaseResult.isSuccess()) {
			owned.add(purchased);
		}
		listener.onIabPurchaseFinished(purchaseResult, purchased);
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase, consume(purchase));
	}

	public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		final List<IabResult> results = new ArrayList<>();
		for (Purchase p : purchases) {
			results.add(consume(p));
		}
		listener.onConsumeMultiFinished(purchases, results);
	}

	/** Response 8: the item is not owned. */
	private IabResult consume(Purchase purchase) {
		log("consume " + purchase.getSku());
		return new IabResult(owned.remove(purchase) ? 0 : 8);
	}

	/** Every call answers at once, so no operation is left in progress. */
	public void flagEndAsync() {
	}

	public void dispose() {
		flowListener = null;
	}

	private void log(String message) {
		if (debug) {
			Log.d("IabHelper", message);
		}
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}
}
