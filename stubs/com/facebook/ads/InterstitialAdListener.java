// Stand-in for Audience Network's InterstitialAdListener: an interstitial's display and dismissal.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
