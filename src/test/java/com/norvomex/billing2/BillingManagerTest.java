/*
 * Drives BillingManager with IabHelper's class-wide test controls, which add details and purchases
 * and set query and purchase responses, and with a local SdkService answering the subscription
 * requests. Each event the manager posts on the test's EventBus is stored under its id in heard.
 * request() takes out the latest -202 SubscriptionRequest, so each later check sees only a newer
 * one. buy starts a purchase and completes it with an ActivityResult on event -9. Stored purchases
 * and expiry times are read through PurchaseStore, and analytics parameters through the
 * FirebaseAnalytics log tag.
 */
package com.norvomex.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Pair;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Purchase;
import com.android.vending.billing.SkuDetails;
import com.norvomex.PromoteTesting;
import com.norvomex.IvySdk;
import com.norvomex.adevents.AdEventTracker;
import com.norvomex.billing.BillingApi.PurchaseState;
import com.norvomex.billing.PurchaseStore;
import com.norvomex.billing.SubscriptionRequest;
import com.norvomex.event.ActivityResult;
import com.norvomex.event.EventBus;
import com.norvomex.event.ResultCode;
import com.norvomex.networks.grid.GridManager;
import com.norvomex.service.SdkService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

	/**
	 * Keeps only the latest data per event id, since each put replaces the earlier value.
	 */
	private final Map<Integer, Object> heard = new HashMap<>();
	private Activity activity;
	private EventBus bus;
	private SdkService service;

	@Before
	public void start() throws Exception {
		// IabHelper's details, purchases and responses are held by the class, so they are cleared
		// before each test.
		IabHelper.reset();
		service = SdkService.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		IvySdk.onCreate(activity);
		// Points the "appsss" pref at this test's service URL.
		activity.getSharedPreferences("prefs", 0).edit().putString("appsss", service.url()).commit();
		bus = new EventBus();
		// Only these four ids are heard; events with any other id are not recorded.
		for (int id : new int[] { -200, -202, -205, -206 }) {
			bus.addListener(id, heard::put);
		}
	}

	@After
	public void stop() {
		service.stop();
		// Removes the timestamp that one test puts into the shared grid json, so it does not
		// affect later tests.
		GridManager.getGridJson().remove("timestamp");
	}

	/**
	 * Builds a manager on the test's bus; each SKU passed gets an empty JSON info through
	 * setSkuInfos, and the tests pass their subscription SKUs such as "vip" here.
	 */
	private BillingManager manager(String... subscriptions) {
		BillingManager m = new BillingManager(activity, bus, new AdEventTracker(activity));
		Map<String, JSONObject> infos = new HashMap<>();
		for (String sku : subscriptions) {
			infos.put(sku, new JSONObject());
		}
		m.setSkuInfos(infos);
		return m;
	}

	/** The params of the last analytics event of that name, as the Firebase stand-in logged them. */
	private static String logged(String name) {
		String params = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
			// Each matching message overwrites the last, so the latest wins and null means none
			// matched; the trailing space keeps a longer event name with the same prefix from
			// matching.
			params = item.msg.startsWith(name + " ") ? item.msg : params;
		}
		return params;
	}

	private SubscriptionRequest request() {
		// Uses remove rather than get, so the next call returns only a request posted after this
		// one, or null.
		return (SubscriptionRequest) heard.remove(-202);
	}

	private void buy(BillingManager m, String sku) {
		assertTrue(m.purchase(sku, "dp"));
		// 10001 is the request code the manager completes on; lifecycleEvents shows that code 1
		// posts nothing.
		bus.dispatchEvent(-9, new ActivityResult(10001, Activity.RESULT_OK, null));
	}

	private Long expiration(String sku) {
		// Closes both the store and the cursor; the last row for the SKU wins, and null means no
		// expiration is stored for it.
		try (PurchaseStore ps = new PurchaseStore(activity); Cursor c = ps.getExpirations()) {
			Long result = null;
			while (c.moveToNext()) {
				result = c.getString(0).equals(sku) ? Long.valueOf(c.getLong(1)) : result;
			}
			return result;
		}
	}

	@Test
	public void inventoryGivesOfferedDetailsAndPricesAndOwnedSubscriptions() {
		IabHelper.addSkuDetails(new SkuDetails("coins", "$0.99", 990000, "USD"));
		IabHelper.addPurchase(new Purchase("subs", "GPA.1", "vip", 1000, "dp", "tok"));
		BillingManager m = manager("vip");
		m.queryInventory(List.of("coins", "vip"));

		assertEquals("$0.99", m.getSkuDetail("coins").price);
		// The price 0.99 comes from the 990000 given in the details, 990000 / 1000000 = 0.99,
		// paired with the currency code.
		assertEquals(new Pair<>(0.99f, "USD"), m.getPrice("coins"));
		// Only coins had details added, so vip has none.
		assertNull(m.getSkuDetail("vip"));
		// The -200 event carries the SKUs found owned, here only vip, which is also reported as a
		// restored request and kept in storedIds.
		assertEquals(List.of("vip"), heard.get(-200));
		assertTrue(request().isRestored());
		assertTrue(m.storedIds.contains("vip"));
	}

	@Test
	public void failedInventoryQueryStaysPendingUntilTheNextCall() {
		// With a query response of 6 no -200 event is posted; the next query with response 0 posts
		// it, with an empty list because nothing is owned.
		IabHelper.setQueryResponse(6);
		BillingManager m = manager();
		m.queryInventory(List.of("coins"));
		assertFalse(heard.containsKey(-200));
		IabHelper.setQueryResponse(0);
		m.queryInventory(List.of("coins"));
		assertEquals(List.of(), heard.get(-200));
	}

	@Test
	public void unpaidPurchaseEndsCancelled() {
		// No purchase result was set, so the purchase ends CANCELED, and both the cancel and the
		// buy events are logged with the SKU.
		buy(manager(), "coins");
		SubscriptionRequest r = request();
		assertEquals(PurchaseState.CANCELED + " coins", r.getState() + " " + r.getSku());
		assertTrue(logged("iap_cancel").contains("itemid=coins"));
		assertTrue(logged("InAppPurchaseBuy").contains("iapId=coins"));
	}

	@Test
	public void purchaseSetByTheTestIsSavedWithRevenueAndOrderInfo() throws Exception {
		// Answers the load request that a saved purchase sends to the service.
		service.put("/subscription/load", "{}");
		IabHelper.addSkuDetails(new SkuDetails("coins", "$0.99", 990000, "USD"));
		IabHelper.setPurchaseResult(0, new Purchase("inapp", "GPA.7", "coins", 1500, "dp", "tok"));
		BillingManager m = manager();
		// Details are queried first so that the purchase can be logged with revenue 0.99.
		m.queryInventory(List.of("coins"));
		buy(m, "coins");

		SubscriptionRequest r = request();
		assertEquals(PurchaseState.PURCHASED + " GPA.7", r.getState() + " " + r.getOrderId());
		assertTrue(logged("iap_purchased").contains("revenue=0.99"));
		@SuppressWarnings("unchecked")
		Pair<String, String> order = (Pair<String, String>) heard.get(-205);
		assertEquals("coins", order.first);
		assertEquals("GPA.7 tok", new JSONObject(order.second).getString("orderId") + " " + new JSONObject(order.second).getString("token"));
		// The load request is sent off the test thread, so the test waits for exactly one before
		// reading its body.
		PromoteTesting.waitFor(() -> PromoteTesting.requestsTo(service, "/subscription/load") == 1);
		JSONObject load = new JSONObject(service.requests().stream().filter(q -> q.uri.startsWith("/subscription/load")).findFirst().get().body);
		assertEquals("coins dp USD", load.getString("productId") + " " + load.getString("payload") + " " + load.getString("currency"));
	}

	@Test
	public void consumableIsConsumedFirstWhenTheOptionsAsk() {
		Bundle meta = new Bundle();
		meta.putBoolean("iap_auto_consume", true);
		// Sets the app's metadata flag iap_auto_consume to true, which makes the manager consume
		// the item before reporting the purchase.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = meta;
		IabHelper.setPurchaseResult(0, new Purchase("inapp", "GPA.8", "coins", 1500, "dp", "tok"));
		buy(manager(), "coins");

		assertTrue(ShadowLog.getLogsForTag(BillingManager.TAG).stream().anyMatch(l -> l.msg.equals("Item consumed")));
		assertEquals(PurchaseState.PURCHASED, request().getState());
	}

	@Test
	public void errorResponsesAndAlreadyOwned() {
		BillingManager m = manager("vip");
		// Each of these responses ends a consumable purchase as ERROR, while response 7 for the
		// subscription vip below is reported as a restored purchase.
		for (int response : new int[] { 6, -1002, 7 }) {
			IabHelper.setPurchaseResult(response, new Purchase("inapp", "GPA.9", "coins", 1500, "dp", "tok"));
			buy(m, "coins");
			assertEquals(response + " ERROR", response + " " + request().getState());
		}
		IabHelper.setPurchaseResult(7, new Purchase("subs", "GPA.10", "vip", 1500, "dp", "tok"));
		buy(m, "vip");
		SubscriptionRequest r = request();
		assertEquals(PurchaseState.PURCHASED, r.getState());
		assertTrue(r.isRestored());
		assertTrue(m.storedIds.contains("vip"));
		// None of these purchases logs iap_purchased.
		assertNull(logged("iap_purchased"));
	}

	@Test
	public void storedPurchasesSurviveAndExpiredOnesAreDroppedByDeviceOrGridTime() throws Exception {
		IabHelper.setPurchaseResult(0, new Purchase("inapp", "GPA.7", "coins", 1500, "dp", "tok"));
		buy(manager(), "coins");
		PurchaseStore ps = new PurchaseStore(activity);
		ps.save("GPA.2", "old", PurchaseState.PURCHASED, 1000, null);
		ps.save("GPA.3", "gold", PurchaseState.PURCHASED, 1000, null);
		// old has already expired by device time; gold expires in an hour, but the grid timestamp
		// is two hours ahead (now + 7200000 > now + 3600000), so gold is expired by grid time too.
		ps.setExpiryTime("old", System.currentTimeMillis() - 1000);
		ps.setExpiryTime("gold", System.currentTimeMillis() + 3600_000);
		ps.save();
		new GridManager(activity, null);
		GridManager.getGridJson().put("timestamp", System.currentTimeMillis() + 7200_000);
		BillingManager m = manager("vip");
		// storedIds is loaded when the manager is built, and only coins, which has no expiry, is
		// left.
		assertEquals(java.util.Set.of("coins"), m.storedIds);

		ps = new PurchaseStore(activity);
		ps.save("GPA.1", "vip", PurchaseState.PURCHASED, 1000, null);
		ps.setExpiryTime("vip", System.currentTimeMillis() - 1000);
		ps.save();
		// vip is stored as expired yet still owned, so the query cancels it, logs iap_cancel and
		// clears its stored expiration.
		IabHelper.addPurchase(new Purchase("subs", "GPA.1", "vip", 1000, "dp", "tok"));
		m.queryInventory(List.of("vip"));
		assertEquals(PurchaseState.CANCELED, request().getState());
		assertTrue(logged("iap_cancel").contains("itemid=vip"));
		assertNull(expiration("vip"));
	}

	@Test
	public void unsubscribeCancelsThroughTheServiceAndRemovesOnceExpired() throws Exception {
		IabHelper.setPurchaseResult(0, new Purchase("subs", "GPA.3", "vip", 1500, "dp", "tok"));
		BillingManager m = manager("vip");
		buy(m, "vip");
		long later = System.currentTimeMillis() + 3600_000;
		service.put("/subscription/cancel", "{}");
		// The info answer puts vip's expiry an hour ahead, and the wait below ends once that
		// expiry is stored.
		service.put("/subscription/info", "{\"sI\":{\"cancelReason\":0,\"autoRenewing\":false,\"expiryTimeMillis\":" + later + "}}");
		m.unsubscribe(List.of("vip"));
		PromoteTesting.waitFor(() -> Long.valueOf(later).equals(expiration("vip")));
		assertEquals(ResultCode.SUCCESS, heard.get(-206));
		JSONObject cancel = new JSONObject(service.requests().stream().filter(q -> q.uri.endsWith("cancel")).findFirst().get().body);
		assertEquals("vip tok", cancel.getString("productId") + " " + cancel.getString("token"));

		// Drops the request posted by the purchase, so the next request() sees only the one posted
		// by the second unsubscribe.
		request();
		// An expiry of 1 is long past, so the next unsubscribe posts a CANCELED request and drops
		// vip from storedIds.
		service.put("/subscription/info", "{\"cancelReason\":3,\"autoRenewing\":false,\"expiryTimeMillis\":1}");
		m.unsubscribe(List.of("vip"));
		PromoteTesting.waitFor(() -> heard.containsKey(-202));
		assertEquals(PurchaseState.CANCELED, request().getState());
		assertFalse(m.storedIds.contains("vip"));
	}

	@Test
	public void unsubscribeErrors() throws Exception {
		BillingManager m = manager("vip");
		// An empty list gives NOTHING, a consumable gives NOT_SUBSCRIPTION, and a subscription
		// with an empty token gives NO_TOKEN, even when another SKU is named beside it.
		m.unsubscribe(new ArrayList<>());
		assertEquals(ResultCode.NOTHING, heard.remove(-206));
		IabHelper.setPurchaseResult(0, new Purchase("inapp", "GPA.4", "coins", 1500, "dp", "tok"));
		buy(m, "coins");
		m.unsubscribe(List.of("coins"));
		assertEquals(ResultCode.NOT_SUBSCRIPTION, heard.remove(-206));
		IabHelper.setPurchaseResult(0, new Purchase("subs", "GPA.5", "vip", 1500, "dp", ""));
		buy(m, "vip");
		m.unsubscribe(List.of("vip", "none"));
		assertEquals(ResultCode.NO_TOKEN, heard.remove(-206));

		// No answer was put for the cancel path in this test, so the call fails and -206 carries a
		// result that prints "Failed, error: -1".
		IabHelper.setPurchaseResult(0, new Purchase("subs", "GPA.6", "vip", 1500, "dp", "tok"));
		buy(m, "vip");
		m.unsubscribe(List.of("vip"));
		PromoteTesting.waitFor(() -> heard.containsKey(-206));
		assertEquals("Failed, error: -1", heard.get(-206).toString());
	}

	@Test
	public void lifecycleEvents() {
		// An ActivityResult with request code 1 posts nothing. Event -6 clears iabHelper, after
		// which purchase returns false and posts ERROR, and event -200 sets the "iape" pref to
		// true.
		BillingManager m = manager();
		assertTrue(m.purchase("coins", "dp"));
		bus.dispatchEvent(-9, new ActivityResult(1, Activity.RESULT_OK, null));
		assertFalse(heard.containsKey(-202));
		bus.dispatchEvent(-6, null);
		assertNull(m.iabHelper);
		assertFalse(m.purchase("coins", "dp"));
		assertEquals(PurchaseState.ERROR, request().getState());
		bus.dispatchEvent(-200, null);
		assertTrue(activity.getSharedPreferences("prefs", 0).getBoolean("iape", false));
	}
}
