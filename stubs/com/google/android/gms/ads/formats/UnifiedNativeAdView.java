// Stand-in for Google Mobile Ads' UnifiedNativeAdView (pre-v20 API), a plain View that shows a
// native ad. Setting the ad records its impression; a tap reports the click, the opened ad, the
// user leaving the app and, on coming back, the close. All reach the ad's AdListener on the main
// looper.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAdView extends View {
	private UnifiedNativeAd nativeAd;

	public UnifiedNativeAdView(Context context) {
		super(context);
		setOnClickListener(v -> {
			if (nativeAd == null) return;
			final AdListener listener = nativeAd.listener;
			new Handler(Looper.getMainLooper()).post(() -> {
				listener.onAdClicked();
				listener.onAdOpened();
				listener.onAdLeftApplication();
				listener.onAdClosed();
			});
		});
	}

	public void setNativeAd(UnifiedNativeAd nativeAd) {
		this.nativeAd = nativeAd;
		final AdListener listener = nativeAd.listener;
		new Handler(Looper.getMainLooper()).post(listener::onAdImpression);
	}
}
