// Stand-in for AppLovin's ad service (com.applovin.sdk.AppLovinAdService). A load answers on the
// main looper through the load listener: an ad of the size asked, unless a test set no fill (then
// error code 204).
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {

	static final int NO_FILL = 204;

	private static boolean noFill;

	/** Test hook: when true, loads answer no fill. */
	public static void setNoFill(boolean value) {
		noFill = value;
	}

	public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (noFill) {
				listener.failedToReceiveAd(NO_FILL);
			} else {
				listener.adReceived(new AppLovinAd());
			}
		});
	}
}
