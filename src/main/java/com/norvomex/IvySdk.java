package com.norvomex;

import android.app.Activity;
import android.widget.Toast;

import com.norvomex.ads.manager.AdImageCache;
import com.norvomex.networks.HostResolver;
import com.norvomex.networks.NetworkCallback;
import com.tencent.mmkv.MMKV;

/**
 * Static facade of the SDK. The host game's Activity calls the lifecycle entry points; the SDK's
 * parts call the static helpers.
 */
public class IvySdk {

	private static Activity activity;
	private static AdImageCache promoteManager;

	/** Called from the host Activity's onCreate. */
	public static void onCreate(Activity hostActivity) {
		activity = hostActivity;
		MMKV.initialize(hostActivity);
		promoteManager = new AdImageCache(hostActivity);
		promoteManager.loadPromotes();
	}

	/**
	 * Hands the local path of the creative at url to the callback (onResult), downloading it once;
	 * a failed download ends with onFinished.
	 */
	public static void getCreativePath(String url, NetworkCallback callback) {
		promoteManager.getCreativePath(url, callback);
	}

	/** Records a click on a promoted app: the label it was clicked from, under its package. */
	public static void updatePromoteData(String packageName, String label) {
		activity.getSharedPreferences("prefs", 0).edit().putString("promote_" + packageName, label).apply();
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
