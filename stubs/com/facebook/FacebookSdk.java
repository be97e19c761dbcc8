// Stand-in for the Facebook SDK's settings: the application context the SDK
// was given, and whether it logs app events itself, which lets it send error reports. Only a test's own call sets them.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	private static Context context;
	private static boolean autoLogAppEventsEnabled;

	public static void sdkInitialize(Context applicationContext) {
		context = applicationContext.getApplicationContext();
	}

	/** The context given to sdkInitialize, null before. */
	public static Context getApplicationContext() {
		return context;
	}

	/** Test hook: whether error reports may be sent. */
	public static void setAutoLogAppEventsEnabled(boolean enabled) {
		autoLogAppEventsEnabled = enabled;
	}

	/** Whether error reports may be sent. */
	public static boolean getAutoLogAppEventsEnabled() {
		return autoLogAppEventsEnabled;
	}
}
