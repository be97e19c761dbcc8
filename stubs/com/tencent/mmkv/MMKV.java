// Stand-in for Tencent's MMKV: a key-value store per id, persisted in the SharedPreferences of that
// name. MMKV.initialize(Context) gives it the context; opening a store before that fails.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

	private static Context context;

	private final SharedPreferences prefs;

	private MMKV(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public static void initialize(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static MMKV mmkvWithID(String id) {
		if (context == null) {
			throw new IllegalStateException("You should Call MMKV.initialize() first.");
		}
		return new MMKV(context.getSharedPreferences(id, Context.MODE_PRIVATE));
	}

	public int decodeInt(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	public boolean encode(String key, int value) {
		return prefs.edit().putInt(key, value).commit();
	}

	public boolean decodeBool(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public boolean encode(String key, boolean value) {
		return prefs.edit().putBoolean(key, value).commit();
	}
}
