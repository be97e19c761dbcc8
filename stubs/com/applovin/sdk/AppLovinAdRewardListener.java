// Stand-in for AppLovin's reward callbacks (com.applovin.sdk.AppLovinAdRewardListener).
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {

	void userRewardVerified(AppLovinAd ad, Map<String, String> response);
}
