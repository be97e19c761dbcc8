/*
 * Connects Google Play in-app billing, through IabHelper, to the SDK's event bus and to a local
 * PurchaseStore of bought SKUs and their expirations. The constructor loads the stored SKU ids,
 * drops expired rows and registers for four bus events. The first queryInventory call starts
 * helper setup, and purchase launches the Play flow, whose result arrives back as event -9.
 * Listener callbacks call savePurchaseDetails, which persists the purchase and emits a -202
 * SubscriptionRequest through sendEvent on the UI thread. Every store access synchronizes on
 * PurchaseStore.class, so background threads and the UI thread never use the store at the same
 * moment.
 */
package com.norvomex.billing2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Pair;

import com.android.client.SKUDetail;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Purchase;
import com.norvomex.IvySdk;
import com.norvomex.billing.BillingApi;
import com.norvomex.billing.BillingApi.PurchaseState;
import com.norvomex.billing.PurchaseOptionsLoader;
import com.norvomex.billing.PurchaseStore;
import com.norvomex.billing.SubscriptionRequest;
import com.norvomex.event.ActivityResult;
import com.norvomex.event.EventBus;
import com.norvomex.event.EventListener;
import com.norvomex.event.ResultCode;
import com.norvomex.networks.events.ActivityEventSink;
import com.norvomex.networks.grid.GridManager;
import com.norvomex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements BillingApi,EventListener {
    static final String TAG = "com.norvomex.d.h.b";
    PurchaseOptions settings;
    /**
     * Per-SKU price pair, where first is logged as revenue when a purchase completes; a SKU with
     * no entry logs no revenue.
     */
    Map<String, Pair<Float, String>> prices = new HashMap<String, Pair<Float, String>>();
    Map<String,String> developerPayloads = new HashMap<String, String>();
    /**
     * Once setup has started, queryInventory queries only while this is true, and clears it before
     * querying.
     */
    boolean inventoryQueryPending = false;
    /**
     * SKU of the flow last launched by purchase, used by savePurchaseDetails when the callback
     * carries no Purchase object.
     */
    String pendingSku;
    /**
     * SKUs with a stored purchase; filled at construction minus expired ones, grown by
     * savePurchaseDetails and shrunk by removePurchase.
     */
    final Set<String> storedIds;
    final Activity activity;
    IabHelper iabHelper;
    final EventBus eventBus;
    boolean ready;
    /**
     * Purchase tokens kept from PURCHASED saves; unsubscribe can cancel only SKUs found here.
     */
    private Map<String, String> purchaseTokens = new HashMap<String, String>();
    Map<String, SKUDetail> skuDetails = new HashMap<String, SKUDetail>();
    private ActivityEventSink analytics = null;
    /**
     * Per-SKU info whose "repeat" value decides subscription versus consumable; setSkuInfos
     * replaces the whole map.
     */
    private Map<String, JSONObject> skuInfos = new HashMap<String, JSONObject>();
    boolean busy = false;
    boolean setupStarted=false;

    public BillingManager(final Activity activity, final EventBus eventBus,ActivityEventSink analytics) {
        new RemoveUnmanagedListener(this);
        this.activity = activity;
        this.eventBus = eventBus;
        settings = PurchaseOptionsLoader.forActivity(activity);
        iabHelper = new IabHelper(activity,settings.payload);
        iabHelper.enableDebugLogging(IvySdk.isDebugMode());

        // Ids are loaded before removeExpired runs so that expired SKUs are dropped from this set
        // as well as from the store.
        storedIds = loadStoredIds();
        this.analytics = analytics;
        removeExpired(storedIds);

        // Only these four ids are handled; onEvent throws IllegalStateException for any other id
        // it receives.
        eventBus.addListener(-6, this);
        eventBus.addListener(-9, this);
        eventBus.addListener(-202, this);
        eventBus.addListener(-200,this);
    }

    @Override
    public void onEvent(final int eventId, final Object data) {
        final ActivityResult result;
        final SubscriptionRequest r;
        final Bundle b;

        Logger.debug(TAG, "OnEvent called: " + eventId);
        switch (eventId) {
            case -6:
                // After disposal the helper is null, so later activity results and queryInventory
                // calls do nothing.
                if (iabHelper != null) {
                    try {
                        iabHelper.dispose();
                    } catch (Exception ignore) {
                    }
                    iabHelper = null;
                }
                break;

            case -9:
                result = (ActivityResult) data;
                if (iabHelper != null) {
                    try {
                        // When the helper consumed the result, flagEndAsync releases its async
                        // lock so another billing operation can begin.
                        if (iabHelper.handleActivityResult(result.getRequestCode(), result.getResultCode(), result.getData())) {
                            iabHelper.flagEndAsync();
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                    }
                }
                break;
            case -202:
                r = (SubscriptionRequest) data;
                final String sku = r.getSku();
                switch (r.getState()) {
                    case PURCHASED:
                        // Restored purchases skip the receipt, analytics and subscription load;
                        // only fresh purchases go through them.
                        if (!r.isRestored()) {
                            final JSONObject info = new JSONObject();
                            try {
                                info.put("orderId", r.getOrderId());
                                info.put("packageName", activity.getPackageName());
                                info.put("productId", sku);
                                if (r.getToken()!=null) {
                                    info.put("token", r.getToken());
                                }
                            } catch (JSONException x) {
                                x.printStackTrace();
                            }
                            b = new Bundle();
                            b.putString("source", "google");
                            b.putString("itemid", sku);
                            b.putString("orderId", r.getOrderId());
                            if (prices.containsKey(sku)) {
                                final Pair<Float, String> p = prices.get(sku);
                                if (p != null) {
                                    b.putFloat("revenue", p.first);
                                }
                            }
                            analytics.logEvent("iap_purchased", b);
                            // Event -205 carries the SKU with a JSON receipt built from order id,
                            // package name, SKU and, when present, the token.
                            sendEvent(-205, new Pair<>(sku, info.toString()));
                            final LoadSubscriptionThread subscriptionThread = new LoadSubscriptionThread(this, sku, r);
                            subscriptionThread.start();
                        }
                        break;
                    case CANCELED:
                        b = new Bundle();
                        b.putString("source", "google");
                        b.putString("itemid", sku);
                        analytics.logEvent("iap_cancel", b);
                        break;
                    default:
                        break;
                }
                break;
            case -200:
                // Records the "iape" flag in "prefs" once; later -200 events find it set and write
                // nothing.
                final SharedPreferences sp = activity.getSharedPreferences("prefs", 0);
                if (!sp.getBoolean("iape", false)) {
                    final SharedPreferences.Editor e = sp.edit();
                    e.putBoolean("iape", true);
                    e.apply();
                }
                break;

            default:
                throw new IllegalStateException("Unknown eventId=" + eventId);
        }
    }

    /**
     * Field initializers run before the constructor body, so these listeners hold this from the
     * start.
     */
    IabHelper.OnConsumeFinishedListener consumeFinishedListener = new ConsumeFinishedListener(this);
    IabHelper.OnConsumeMultiFinishedListener consumeMultiFinishedListener =  new ConsumeMultiFinishedListener(this);

    IabHelper.QueryInventoryFinishedListener queryInventoryListener = new InventoryQueryListener(this);

    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);

    /**
     * Deletes the SKU from the store and from each in-memory map under the store lock, then emits
     * a CANCELED request marked restored, with expiration id 0 and purchase time -1.
     */
    final void removePurchase(final String sku) {
        synchronized (PurchaseStore.class) {

            final PurchaseStore ps = new PurchaseStore(activity);
            ps.remove(sku);
            ps.close();

            storedIds.remove(sku);
            developerPayloads.remove(sku);
            prices.remove(sku);
            purchaseTokens.remove(sku);
        }
        sendEvent(-202, new SubscriptionRequest(null, PurchaseState.CANCELED, sku, 0, -1, null, true));
    }

    /**
     * Scans every expiration row and keeps the largest value for the SKU, or -1 when it has none;
     * rows ("a",100), ("a",250), ("b",900) give 250 for "a".
     */
    private long getExpiration(final String itemId) {
        long result = -1L;
        synchronized (PurchaseStore.class) {
            final PurchaseStore ps = new PurchaseStore(activity);
            Cursor c = null;
            try {
                c = ps.getExpirations();
                if (c != null) {
                    final int id = c.getColumnIndexOrThrow("_id");
                    final int exp = c.getColumnIndexOrThrow("expiration");
                    while (c.moveToNext()) {
                        if (c.getString(id).equals(itemId)) {
                            result = Math.max(result, c.getLong(exp));
                        }
                    }
                    c.close();
                }
            } catch (Throwable x) {
                // on a store error the latest expiration read so far is returned
            } finally {
                ps.close();
            }
        }
        return result;
    }

    public boolean isSubscription(final String sku) {
        JSONObject p = skuInfos.get(sku);
        // optInt yields 0 for a missing "repeat", so an info object without it counts as a
        // subscription, while a SKU with no info at all does not.
        return p != null && p.optInt("repeat") == 0;
    }

    @Override
    public void queryInventory(final List<String> skus) {
        // The helper is read once into a local so the whole call works on one instance; a disposed
        // helper makes this a no-op.
        final IabHelper h = iabHelper;
        if (h != null) {
            final List<String> inapp = new ArrayList<String>();
            final List<String> subs = new ArrayList<String>();
            // A null list leaves both lists empty; each SKU goes to subs or inapp according to
            // isSubscription.
            if (skus != null) {
                for (final String sku : skus) {
                    if (isSubscription(sku)) {
                        subs.add(sku);
                    } else {
                        inapp.add(sku);
                    }
                }
            }
           
            // the first call starts the setup, later calls only query a pending inventory request
            if(!setupStarted) {
                h.startSetup(new SetupFinishedListener(this, skus, inapp, subs));
                setupStarted=true;
            }else {
                if (inventoryQueryPending) {
                    inventoryQueryPending = false;
                    h.queryInventoryAsync(true, inapp, subs, queryInventoryListener);
                }
            }
        }
    }

    public boolean isConsumable(String sku) {
        JSONObject p = skuInfos.get(sku);
        // Complement of isSubscription: a SKU with no info is treated as consumable.
        return p == null || p.optInt("repeat") != 0;
    }

    @Override
    public boolean purchase(final String sku, final String developerPayload) {
        try {
            // Set before launching so a callback without a Purchase object can still be tied to
            // this SKU.
            pendingSku = sku;
            try {
                final String type = isSubscription(sku) ? "subs" : "inapp";
                // A failed launch is absorbed by the inner handler, so the analytics event is
                // still logged and true returned; a null helper fails again in that handler and
                // reaches the outer one, which posts the error callback and returns false.
                iabHelper.launchPurchaseFlow(activity, sku, type, null, 10001, purchaseFinishedListener, developerPayload);
            } catch (Exception e) {
                // releases the helper so that a purchase flow can be started again
                iabHelper.flagEndAsync();
            }
            final Bundle b = new Bundle();
            b.putString("source","google");
            b.putString("iapId",sku);
            analytics.logEvent("InAppPurchaseBuy",b);
            return true;
        } catch (Exception x) {
            x.printStackTrace();
            activity.runOnUiThread(new ErrorCallbackTask(this));
            return false;
        }
    }

    /**
     * Reads the "_id" column of every stored purchase into a new set.
     */
    private Set<String> loadStoredIds() {
        Set<String> result = null;
        synchronized (PurchaseStore.class) {
            final PurchaseStore ps = new PurchaseStore(activity);
            Cursor c = null;
            try {
                c = ps.getIds();
                result = new HashSet<String>();
                if (c != null) {
                    final int idx = c.getColumnIndexOrThrow("_id");
                    while (c.moveToNext()) {
                        result.add(c.getString(idx));
                    }
                    c.close();
                }
            } catch (Throwable x) {
                x.printStackTrace();
            } finally {
                ps.close();
            }
        }
        return result;
    }

    final void savePurchase(final PurchaseState state, final Purchase purchase, final boolean restored) {
        // Saves a purchase as neither accepted nor offered.
        savePurchaseDetails(state,purchase,restored,false,false);
    }

    final void savePurchaseDetails(final PurchaseState state, final Purchase purchase, final boolean restored,boolean accepted,boolean offered) {
        // Missing purchase data falls back to pendingSku and the current time, and a blank order
        // id becomes SKU plus time, e.g. "gold" at 5000 gives "gold_5000".
        final String sku = purchase!=null?purchase.getSku():pendingSku;
        final long purchaseTime = purchase != null ? purchase.getPurchaseTime(): System.currentTimeMillis();
        final String orderId = purchase != null && purchase.getOrderId() !=null && !purchase.getOrderId().equals("")? purchase.getOrderId() : sku + "_" + purchaseTime;
        final String developerPayload = purchase != null ? purchase.getDeveloperPayload() : null;

        int expirationId = 0;
        if (state == PurchaseState.PURCHASED) {
            if (purchase != null) {
                purchaseTokens.put(sku, purchase.getToken());
            }
            if (isSubscription(sku)) {
                // Unless the restore setting is on and the purchase was not accepted, a fresh
                // subscription purchase first deletes the SKU's old rows, so the expiration check
                // below sees none of them.
                if ((!settings.restore || accepted) && !restored) {
                    synchronized (PurchaseStore.class) {
                        final PurchaseStore ps = new PurchaseStore(activity);
                        ps.deleteSku(sku);
                        ps.close();
                    }
                }
                final long expiration = getExpiration(sku);
                // An expired subscription emits CANCELED via removePurchase and never a PURCHASED
                // event.
                if (isExpired(expiration)) {
                    // an expired subscription is removed instead of being saved
                    removePurchase(sku);
                    return;
                }
            }
            synchronized (PurchaseStore.class) {
                final PurchaseStore ps = new PurchaseStore(activity);
                // The id returned by the store is sent with the event; states other than PURCHASED
                // skip the store and send 0.
                expirationId = ps.save(orderId, sku, state, purchaseTime, developerPayload);
                storedIds.add(sku);
                ps.close();
            }
        }
        sendEvent(-202, new SubscriptionRequest(orderId, state, sku, expirationId, purchaseTime, developerPayload, restored,purchase!=null? purchase.getToken():null));
    }

    @Override
    public Pair<Float, String> getPrice(final String sku) {
        return prices.get(sku);
    }


    /**
     * Each rejected case, whether a blank SKU, a non-subscription or a blank token, emits -206
     * with its own result code; only a valid request starts the background unsubscribe.
     */
    private void cancelSubscription(final String sku, String token){
        if (sku == null || sku.equals("")) {
            Logger.warn(TAG, "Unsubscribe - Cancel null or empty subscription");
            sendEvent(-206, ResultCode.NOTHING);
            return;
        }

        if (!isSubscription(sku)) {
            Logger.verbose(TAG, "Unsubscribe - ID: '%s' is not a subscription", sku);
            sendEvent(-206, ResultCode.NOT_SUBSCRIPTION);
            return;
        }

        if (token == null || token.equals("")) {
            Logger.info(TAG, "Unsubscribe - Null or empty token");
            sendEvent(-206, ResultCode.NO_TOKEN);
            return;
        }

        final UnsubscribeThread unsubscribeThread = new UnsubscribeThread(this, sku, token);
        unsubscribeThread.start();

    }

    @Override
    public void setSkuInfos(Map<String,JSONObject> skuInfos) {
        this.skuInfos = skuInfos;
    }

    @Override
    public SKUDetail getSkuDetail(String sku){
        return skuDetails.get(sku);
    }

    /**
     * Posts delivery to the UI thread, so callers on background threads see events delivered
     * there.
     */
    void sendEvent(final int resultId, final Object data) {
        activity.runOnUiThread(new DeliverEventTask(this, resultId, data));
    }

    @Override
    public void unsubscribe(final List<String> subIDs) {
        if (subIDs == null || subIDs.isEmpty()) {
            Logger.warn(TAG, "Unsubscribe - Cancel subscription on null or empty list");
            sendEvent(-206, ResultCode.NOTHING);
            return;
        }

        // A SKU without a stored token is only logged and gets no -206 event.
        for (String subId : subIDs) {
            final String token = purchaseTokens.get(subId);
            if (token != null) {
                cancelSubscription(subId, token);
            } else {
                Logger.warn(TAG, "Unsubscribe - Token is null");
            }
        }
    }

    /**
     * Reads a subscription record, optionally nested under "sI", and returns expiryTimeMillis only
     * when cancelReason is 0 or 3 and autoRenewing is present and false;
     * {"cancelReason":0,"autoRenewing":false,"expiryTimeMillis":5000} gives 5000, while
     * cancelReason 1 or a missing field gives -1.
     */
    long getExpiryTime(JSONObject json) {
        if (json == null) {
            return -1L;
        }
        try {
            if (json.has("sI")) {
                json = json.getJSONObject("sI");
            }
            if (!json.has("cancelReason")) {
                return -1L;
            }
            if ((json.getInt("cancelReason") != 0) && (json.getInt("cancelReason") != 3)) {
                return -1L;
            }
            if (!json.has("autoRenewing") || json.getBoolean("autoRenewing")) {
                return -1L;
            }
            if (!json.has("expiryTimeMillis")) {
                return -1L;
            }
            return json.getLong("expiryTimeMillis");

        } catch (JSONException e) {
            Logger.error(TAG, "Unsubscribe - Unable to extract expiration timestamp. Json: %s", json, e);
        }
        return -1L;
    }

    /**
     * Removes every row whose expiration has passed from the store and from the given id set.
     */
    private void removeExpired(final Set<String> ids) {
        synchronized (PurchaseStore.class) {
            final PurchaseStore ps = new PurchaseStore(activity);
            try {
                final Cursor c = ps.getExpirations();
                if(c!=null) {
                    final int id = c.getColumnIndexOrThrow("_id");
                    final int exp = c.getColumnIndexOrThrow("expiration");
                    while (c.moveToNext()) {
                        final String key = c.getString(id);
                        final long expiration = c.getLong(exp);
                        if (isExpired(expiration)) {
                            ps.remove(key);
                            ids.remove(key);
                        }
                    }
                    c.close();
                }
            } catch (Throwable x) {
                // store errors stop the cleanup
            } finally {
                ps.close();
            }
        }
    }

    /**
     * -1 means no expiry. Otherwise the expiration is compared with the later of the device clock
     * and the grid timestamp, a null timestamp counting as 0; expiration 1000 with clock 900 and
     * timestamp 1200 is expired, and equality counts as expired.
     */
    boolean isExpired(final long expiration) {
        if (expiration != -1L) {
            final Long ts = GridManager.getTimestamp(activity.getBaseContext());
            if (expiration <= Math.max(System.currentTimeMillis(), ts == null ? 0 : ts)) {
                return true;
            }
        }
        return false;
    }
}
