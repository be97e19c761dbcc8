// Stand-in for AppLovin's interstitial dialog (com.applovin.adview.AppLovinInterstitialAdDialog):
// showing a loaded ad reports it displayed, then hidden, on the main looper.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {

	private AppLovinAdDisplayListener displayListener;

	AppLovinInterstitialAdDialog() {
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
		displayListener = listener;
	}

	public void showAndRender(final AppLovinAd ad) {
		new Handler(Looper.getMainLooper()).post(() -> {
			displayListener.adDisplayed(ad);
			displayListener.adHidden(ad);
		});
	}
}
