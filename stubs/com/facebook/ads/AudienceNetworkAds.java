// Stand-in for Audience Network's AudienceNetworkAds: the SDK's one-time start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
	static boolean initialized;

	public static void initialize(Context context) {
		initialized = true;
	}
}
