/*
 * Helpers for building ad requests; resolveDeviceId derives an uppercase MD5 hex hash of the
 * device's ANDROID_ID when no hash is supplied.
 */
package com.norvomex.adapters;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.norvomex.ads.api.AdSlot;
import com.norvomex.support.misc.Md5Util;
import com.norvomex.util.Logger;

import java.util.Locale;

public class AdIdHelper {
	static {
		Logger.tagFor(AdIdHelper.class);
	}
	
	/**
	 * A non-null hash is returned unchanged; any exception while hashing is swallowed, so the
	 * result can be null.
	 */
	static synchronized String resolveDeviceId(final Context context, String hash) {
		if(hash == null) {
		    try {
                // Locale.US keeps the uppercasing independent of the device locale.
                hash = Md5Util.md5Hex(Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID)).toUpperCase(Locale.US);
            } catch (Exception e) {}
		}
		return hash;
	}
	
	static synchronized void applyRequestExtras(final AdSlot config,
                                                final PublisherAdRequest.Builder request,
                                                Bundle bundle,
                                                String deviceIdHash) {
	}
}
