package com.norvomex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;
import android.util.Base64;

import com.norvomex.Analytics;
import com.norvomex.ads.manager.AdImageCache;
import com.norvomex.service.SdkService;
import com.norvomex.util.AesCipher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import res.R;

/**
 * Runs the example host under Robolectric against the SDK's service stand-in and prints what the
 * SDK did: its log, then the requests the service got.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

	/** The promoted app's icon: a 1x1 GIF. */
	static final byte[] ICON = Base64.decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7", 0);

	/**
	 * Signs the app, starts the service with a grid and the (encrypted) promote data of one app,
	 * and points the SDK's service url at it.
	 */
	public static SdkService startService(Application app) throws Exception {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] {new Signature("308201a2a00302010202")};
		SdkService service = SdkService.start();
		app.getSharedPreferences("prefs", 0).edit().putString("appsss", service.url()).commit();
		JSONObject grid = new JSONObject(Analytics.readStream(app.getResources().openRawResource(R.raw.grid)));
		grid.put("interstitial", new JSONArray().put(new JSONObject().put("provider", "admob").put("placement", "example-unit")));
		service.put("/grid", grid.put("timestamp", System.currentTimeMillis()).toString());
		service.put("/icon.gif", ICON);
		JSONObject promote = new JSONObject().put("appsss", new JSONObject().put("1", new JSONObject()
				.put("package", "com.example.other").put("gificonss", iconUrl(service))));
		service.put("/promote", AesCipher.encrypt(app, promote.toString()));
		return service;
	}

	public static String iconUrl(SdkService service) {
		return service.url() + "/icon.gif";
	}

	/** Runs the main looper until the promoted app's icon is in the creative cache. */
	public static void awaitIcon(SdkService service) throws InterruptedException {
		for (int i = 0; i < 500 && !AdImageCache.isCached(iconUrl(service)); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		SdkService service = startService(RuntimeEnvironment.getApplication());
		ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
		awaitIcon(service);
		host.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		boolean interstitialReady = host.get().interstitials.isReady();
		host.get().onActivityResult(1, Activity.RESULT_CANCELED, null);
		host.pause().stop().destroy();
		System.out.println("promoted icon cached: " + AdImageCache.isCached(iconUrl(service)));
		System.out.println("interstitial of the reloaded grid ready: " + interstitialReady);
		for (SdkService.Request request : service.requests()) {
			System.out.println("service got: " + request.method + " " + request.uri);
		}
		service.stop();
	}
}
