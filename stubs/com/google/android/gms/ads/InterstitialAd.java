// Stand-in for Google Mobile Ads' InterstitialAd (pre-v20 API). A load answers on the main looper
// (filled unless AdRequest.noFill); a show of a loaded ad reports it opened, tapped when
// AdRequest.viewerClicks, then closed. A shown ad is used up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loading;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loading = true;
		final boolean fills = !AdRequest.noFill;
		new Handler(Looper.getMainLooper()).post(() -> {
			loading = false;
			loaded = fills;
			if (listener == null) return;
			if (fills) listener.onAdLoaded();
			else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isLoading() {
		return loading;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		final boolean clicks = AdRequest.viewerClicks;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null) return;
			listener.onAdOpened();
			if (clicks) {
				listener.onAdClicked();
				listener.onAdLeftApplication();
			}
			listener.onAdClosed();
		});
	}
}
