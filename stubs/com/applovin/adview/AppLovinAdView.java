// Stand-in for AppLovin's banner view (com.applovin.adview.AppLovinAdView): a plain View that loads
// its ad through the SDK's ad service and reports it displayed when attached to a window and hidden
// when detached.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * A plain View that draws nothing, unlike the SDK's banner, which renders each ad it loads; here a
 * loaded ad is only stored and reported to listeners.
 */
public class AppLovinAdView extends View {

	private final AppLovinSdk sdk;
	private final AppLovinAdSize size;
	private AppLovinAdLoadListener loadListener;
	private AppLovinAdDisplayListener displayListener;
	private AppLovinAd ad;

	public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
		super(context);
		this.sdk = sdk;
		this.size = size;
	}

	public void setAdLoadListener(AppLovinAdLoadListener listener) {
		loadListener = listener;
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
		displayListener = listener;
	}

	public void loadNextAd() {
		sdk.getAdService().loadNextAd(size, new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd received) {
				ad = received;
				loadListener.adReceived(received);
			}

			@Override
			public void failedToReceiveAd(int errorCode) {
				loadListener.failedToReceiveAd(errorCode);
			}
		});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (ad != null && displayListener != null) {
			displayListener.adDisplayed(ad);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (ad != null && displayListener != null) {
			displayListener.adHidden(ad);
		}
	}
}
