// Stand-in for Google Ad Manager's PublisherAdView (pre-v20 API), a plain View. A load answers on
// the main looper (filled unless AdRequest.noFill) and keeps the request it was given. A tap on a
// loaded banner reports the click, the opened ad, the user leaving the app and, on coming back,
// the close.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
	private String adUnitId;
	private AdSize[] adSizes;
	private AdListener listener;
	private PublisherAdRequest request;
	private boolean loaded;

	public PublisherAdView(Context context) {
		super(context);
		setOnClickListener(v -> {
			if (!loaded || listener == null) return;
			new Handler(Looper.getMainLooper()).post(() -> {
				listener.onAdClicked();
				listener.onAdOpened();
				listener.onAdLeftApplication();
				listener.onAdClosed();
			});
		});
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSizes(AdSize... adSizes) {
		this.adSizes = adSizes;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		this.request = request;
		final boolean fills = !AdRequest.noFill;
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = fills;
			if (listener == null) return;
			if (fills) listener.onAdLoaded();
			else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		});
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	/** The request of the last load (test read-back). */
	public PublisherAdRequest getRequest() {
		return request;
	}

	/** The stand-in loads without mediation, so there is no mediation adapter class. */
	public String getMediationAdapterClassName() {
		return null;
	}
}
