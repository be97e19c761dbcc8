// Stand-in for AppLovin's SDK settings (com.applovin.sdk.AppLovinSdkSettings).
package com.applovin.sdk;

public class AppLovinSdkSettings {

	private boolean testAdsEnabled;

	public void setTestAdsEnabled(boolean value) {
		testAdsEnabled = value;
	}
}
