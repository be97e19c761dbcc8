// Stand-in for AppLovin's rewarded ad (com.applovin.adview.AppLovinIncentivizedInterstitial). It
// preloads through the SDK's ad service; a show of the preloaded ad reports displayed, the verified
// reward, then hidden, on the main looper; a show with nothing preloaded reports nothing.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {

	private final AppLovinSdk sdk;
	private AppLovinAd ad;

	private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
		this.sdk = sdk;
	}

	public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
		return new AppLovinIncentivizedInterstitial(sdk);
	}

	public void preload(final AppLovinAdLoadListener listener) {
		sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd received) {
				ad = received;
				listener.adReceived(received);
			}

			@Override
			public void failedToReceiveAd(int errorCode) {
				listener.failedToReceiveAd(errorCode);
			}
		});
	}

	public boolean isAdReadyToDisplay() {
		return ad != null;
	}

	public void show(Context context, final AppLovinAdRewardListener rewardListener,
			AppLovinAdVideoPlaybackListener playbackListener, final AppLovinAdDisplayListener displayListener) {
		final AppLovinAd shown = ad;
		ad = null;
		if (shown == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			displayListener.adDisplayed(shown);
			rewardListener.userRewardVerified(shown, Collections.<String, String>emptyMap());
			displayListener.adHidden(shown);
		});
	}
}
