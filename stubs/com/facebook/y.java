// Stand-in for the Facebook SDK's settings (obfuscated name y): the application context the SDK
// was given, and the flag that lets it send error reports. Only a test's own call sets them.
package com.facebook;

import android.content.Context;

public final class y {

	private static Context context;
	private static boolean sendReports;

	public static void sdkInitialize(Context applicationContext) {
		context = applicationContext.getApplicationContext();
	}

	/** The context given to sdkInitialize, null before. */
	public static Context getApplicationContext() {
		return context;
	}

	/** Test hook: whether error reports may be sent. */
	public static void setSendReports(boolean enabled) {
		sendReports = enabled;
	}

	/** Whether error reports may be sent. */
	public static boolean h() {
		return sendReports;
	}
}
