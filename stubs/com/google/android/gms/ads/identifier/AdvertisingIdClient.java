// Stand-in for Google Play services' advertising-id client. It answers as a device without Play
// services does, unless a test's own call set an id or an error with setResult.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {

	private static Info info;
	private static Exception failure;

	/** Test hook: the info (or, when failure is given, the error) that the next calls answer. */
	public static void setResult(Info result, Exception error) {
		info = result;
		failure = error;
	}

	public static Info getAdvertisingIdInfo(Context context)
			throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		if (failure instanceof IOException) throw (IOException) failure;
		if (failure instanceof GooglePlayServicesRepairableException) throw (GooglePlayServicesRepairableException) failure;
		if (info == null) throw new GooglePlayServicesNotAvailableException(1);
		return info;
	}

	public static final class Info {
		private final String id;
		private final boolean limitAdTracking;

		public Info(String id, boolean limitAdTracking) {
			this.id = id;
			this.limitAdTracking = limitAdTracking;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTracking;
		}
	}
}
