package com.norvomex.billing;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norvomex.billing2.PurchaseOptions;

/**
 * Reads the purchase options from the application's manifest meta-data: "iap_payload" (the
 * store key handed to IabHelper), "iap_restore" and "iap_auto_consume". Missing entries stay
 * unset.
 */
public class PurchaseOptionsLoader {

	public static PurchaseOptions forActivity(Activity activity) {
		final PurchaseOptions options = new PurchaseOptions();
		try {
			final Bundle meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (meta != null) {
				options.payload = meta.getString("iap_payload");
				options.restore = meta.getBoolean("iap_restore");
				options.autoConsume = meta.getBoolean("iap_auto_consume");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return options;
	}
}
