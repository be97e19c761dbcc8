// Stand-in for Google Mobile Ads' AdListener (pre-v20 API): the callbacks of a banner, interstitial
// or native load and of what the user does with the ad. Every callback does nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClicked() {
	}

	public void onAdImpression() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
