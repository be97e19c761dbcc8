package com.norvomex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.util.Base64;

import com.norvomex.ad.model.ModelCache;
import com.norvomex.networks.grid.GridManager;
import com.norvomex.service.SdkService;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Shared steps of the promotion tests: the service stand-in, the grid, waiting for downloads. */
public final class PromoteTesting {

	/** A 1x1 GIF. */
	public static final byte[] GIF = Base64.decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7", 0);

	/** Starts the service and points the SDK's "appsss" url at it ("hpl" keeps https://service.example). */
	public static SdkService startService(Context context) throws Exception {
		SdkService service = SdkService.start();
		context.getSharedPreferences("prefs", 0).edit().putString("appsss", service.url()).commit();
		return service;
	}

	/** Signs the app, as AesCipher needs to encrypt and decrypt the promote data. */
	public static void sign(Context context) {
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
				new Signature[] {new Signature("308201a2a003020102")};
	}

	/** Sets the current grid (null: none) and drops the parsed models. */
	public static void setGrid(JSONObject grid) throws Exception {
		Field field = GridManager.class.getDeclaredField("gridJson");
		field.setAccessible(true);
		field.set(null, grid);
		ModelCache.clear();
	}

	/** How many requests the service got for paths under prefix (the start's grid reload aside). */
	public static long requestsTo(SdkService service, String prefix) {
		return service.requests().stream().filter(r -> r.uri.startsWith(prefix)).count();
	}

	/** Runs the main looper until done holds (downloads answer from a background thread). */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
