package com.norvomex.networks.http;

import android.content.Context;

/**
 * Keeps the last answers of the service under a key, in the SDK's preferences.
 */
public class ResponseCache {

	public static void put(Context context, String key, String response) {
		context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString(key, response).apply();
	}

	public static String get(Context context, String key) {
		return context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(key, null);
	}
}
