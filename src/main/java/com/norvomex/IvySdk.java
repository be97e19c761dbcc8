package com.norvomex;

import android.app.Activity;
import android.widget.Toast;

import com.norvomex.networks.HostResolver;
import com.tencent.mmkv.MMKV;

/**
 * Static facade of the SDK. The host game's Activity calls the lifecycle entry points; the SDK's
 * parts call the static helpers.
 */
public class IvySdk {

	private static Activity activity;

	/** Called from the host Activity's onCreate. */
	public static void onCreate(Activity hostActivity) {
		activity = hostActivity;
		MMKV.initialize(hostActivity);
	}

	/** Shows a short toast on the host Activity. */
	public static void showToast(final String message) {
		final Activity host = activity;
		if (host != null) {
			host.runOnUiThread(() -> Toast.makeText(host, message, Toast.LENGTH_SHORT).show());
		}
	}

	/** True in devel mode (HostResolver's marker file). */
	public static boolean isDebugMode() {
		return HostResolver.isDevel();
	}
}
