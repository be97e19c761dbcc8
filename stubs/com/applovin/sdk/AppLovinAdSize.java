// Stand-in for AppLovin's ad sizes (com.applovin.sdk.AppLovinAdSize).
package com.applovin.sdk;

public class AppLovinAdSize {

	public static final AppLovinAdSize BANNER = new AppLovinAdSize();
	public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

	private AppLovinAdSize() {
	}
}
