/*
 * Keeps purchase rows in a SQLite table and returns them as cursors keyed by sku. The
 * five-argument save inserts a row that takes the column default for expiration. Expirations are
 * collected in memory and applied, in one batch, to every row of each sku. Because the batch write
 * closes the helper, it ends a batch of work; a later call opens the database again.
 */
package com.norvomex.billing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvomex.billing.BillingApi.PurchaseState;

import java.util.HashMap;
import java.util.Map;

/**
 * Local purchase database, one row per saved purchase. Cursors name the sku "_id". An expiration
 * of -1 means the purchase does not expire. Expiry times set with setExpiryTime are written by
 * save(), which also closes the store.
 */
public class PurchaseStore extends SQLiteOpenHelper {
	/**
	 * Pending expirations by sku; a second setExpiryTime for the same sku replaces the first, and
	 * nothing reaches the table until save().
	 */
	private final Map<String, Long> expiryTimes = new HashMap<String, Long>();

	public PurchaseStore(Context context) {
		super(context, "purchases.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The key is the row column, so the same sku or orderId can appear in several rows.
		db.execSQL("CREATE TABLE purchases (row INTEGER PRIMARY KEY AUTOINCREMENT, orderId TEXT, sku TEXT, state TEXT, "
				+ "purchaseTime INTEGER, payload TEXT, expiration INTEGER DEFAULT -1)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor getIds() {
		// DISTINCT gives one cursor row per sku even when several purchases share it.
		return getReadableDatabase().rawQuery("SELECT DISTINCT sku AS _id FROM purchases", null);
	}

	public Cursor getExpirations() {
		// Not distinct: a sku bought twice yields two rows, each with its own expiration.
		return getReadableDatabase().rawQuery("SELECT sku AS _id, expiration FROM purchases", null);
	}

	/** Returns the row id of the saved purchase. */
	public int save(String orderId, String sku, PurchaseState state, long purchaseTime, String payload) {
		final ContentValues values = new ContentValues();
		values.put("orderId", orderId);
		values.put("sku", sku);
		values.put("state", state.name());
		values.put("purchaseTime", purchaseTime);
		values.put("payload", payload);
		// Returns -1 when the insert fails.
		return (int) getWritableDatabase().insert("purchases", null, values);
	}

	public void remove(String sku) {
		// Deletes every purchase row of the sku, not only the latest.
		getWritableDatabase().delete("purchases", "sku = ?", new String[] { sku });
	}

	public void deleteSku(String sku) {
		remove(sku);
	}

	public void setExpiryTime(String sku, long expiration) {
		expiryTimes.put(sku, expiration);
	}

	public void save() {
		final SQLiteDatabase db = getWritableDatabase();
		for (Map.Entry<String, Long> e : expiryTimes.entrySet()) {
			final ContentValues values = new ContentValues();
			values.put("expiration", e.getValue());
			// Updates all rows of the sku; a sku with no saved row changes nothing, and its
			// pending value is still dropped by the clear below.
			db.update("purchases", values, "sku = ?", new String[] { e.getKey() });
		}
		expiryTimes.clear();
		close();
	}
}
