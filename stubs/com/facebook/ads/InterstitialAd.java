// Stand-in for Audience Network's InterstitialAd. A load answers on the main looper (filled unless
// AdSettings.noFill). A show of a loaded ad reports it displayed, its impression, the click when
// AdSettings.viewerClicks, then its dismissal, and uses the ad up; a show of an ad that is not
// loaded returns false.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		final boolean fills = !AdSettings.noFill;
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = fills;
			if (fills) listener.onAdLoaded(this);
			else listener.onError(this, AdError.NO_FILL);
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	/** The stand-in's ads do not expire. */
	public boolean isAdInvalidated() {
		return false;
	}

	public boolean show() {
		if (!loaded) return false;
		loaded = false;
		final boolean clicks = AdSettings.viewerClicks;
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onInterstitialDisplayed(this);
			listener.onLoggingImpression(this);
			if (clicks) listener.onAdClicked(this);
			listener.onInterstitialDismissed(this);
		});
		return true;
	}
}
