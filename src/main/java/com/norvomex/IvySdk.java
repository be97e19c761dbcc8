package com.norvomex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.norvomex.adapters.ChartboostManager;
import com.norvomex.adapters.IronSourceManager;
import com.norvomex.ads.manager.AdImageCache;
import com.norvomex.core.promote.PromoteListeners;
import com.norvomex.event.ActivityResult;
import com.norvomex.event.EventBus;
import com.norvomex.networks.HostResolver;
import com.norvomex.networks.NetworkCallback;
import com.norvomex.networks.grid.GridController;
import com.norvomex.util.Logger;
import com.tencent.mmkv.MMKV;

/**
 * Static facade of the SDK. The host game's Activity calls the lifecycle entry points; the SDK's
 * parts call the static helpers.
 */
public class IvySdk {

	private static Activity activity;
	private static AdImageCache promoteManager;
	private static GridController gridController;

	/**
	 * Called from the host Activity's onCreate: the shipped grid is read at once and reloaded from
	 * the service in the background; new promote data refreshes the creative cache.
	 */
	public static void onCreate(Activity hostActivity) {
		activity = hostActivity;
		MMKV.initialize(hostActivity);
		gridController = new GridController(hostActivity, new NetworkCallback() {
			@Override
			public void onFinished() {
				Logger.debug("IvySdk", "grid reload finished");
			}

			@Override
			public void onResult(String result) {
				Logger.debug("IvySdk", "grid loaded");
			}
		});
		if (promoteManager == null) {
			// once per process: the listener reads the current manager
			PromoteListeners.add(new Runnable() {
				@Override
				public void run() {
					promoteManager.loadPromotes();
				}
			});
		}
		promoteManager = new AdImageCache(hostActivity);
		promoteManager.loadPromotes();
		gridController.reload(null);
	}

	/** Called from the host Activity's onResume. */
	public static void onResume(Activity hostActivity) {
		activity = hostActivity;
		ChartboostManager.resume(hostActivity);
		IronSourceManager.resume(hostActivity);
	}

	/** Called from the host Activity's onPause. */
	public static void onPause(Activity hostActivity) {
		ChartboostManager.pause(hostActivity);
		IronSourceManager.pause(hostActivity);
	}

	/** Called from the host Activity's onActivityResult: the SDK's parts hear it as event -9. */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		EventBus.getInstance().dispatchEvent(-9, new ActivityResult(requestCode, resultCode, data));
	}

	/** Called from the host Activity's onDestroy: the SDK's parts hear it as event -6. */
	public static void onDestroy(Activity hostActivity) {
		EventBus.getInstance().fireEvent(-6);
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
		activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("promote_" + packageName, label).apply();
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
