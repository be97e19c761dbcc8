// Stand-in for the AppLovin SDK instance (com.applovin.sdk.AppLovinSdk): one per SDK key, with its
// ad service.
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppLovinSdk {

	private static final Map<String, AppLovinSdk> instances = new HashMap<>();

	private final AppLovinAdService adService = new AppLovinAdService();

	public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
		AppLovinSdk sdk = instances.get(sdkKey);
		if (sdk == null) {
			sdk = new AppLovinSdk();
			instances.put(sdkKey, sdk);
		}
		return sdk;
	}

	public AppLovinAdService getAdService() {
		return adService;
	}
}
