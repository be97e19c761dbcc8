// Stand-in for AppLovin's privacy flags (com.applovin.sdk.AppLovinPrivacySettings), kept in the
// app's SharedPreferences as the SDK keeps them on the device.
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AppLovinPrivacySettings {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE);
	}

	public static void setHasUserConsent(boolean value, Context context) {
		prefs(context).edit().putBoolean("consent", value).apply();
	}

	public static boolean hasUserConsent(Context context) {
		return prefs(context).getBoolean("consent", false);
	}

	public static void setIsAgeRestrictedUser(boolean value, Context context) {
		prefs(context).edit().putBoolean("age_restricted", value).apply();
	}

	public static boolean isAgeRestrictedUser(Context context) {
		return prefs(context).getBoolean("age_restricted", false);
	}
}
