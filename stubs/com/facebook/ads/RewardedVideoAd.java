// Stand-in for Audience Network's RewardedVideoAd. A load answers on the main looper (filled unless
// AdSettings.noFill). A show of a loaded ad reports its impression, the click when
// AdSettings.viewerClicks, the completed video (unless AdSettings.viewerSkips), then the close, and
// uses the ad up; a show of an ad that is not loaded returns false.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
	private final String placementId;
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public RewardedVideoAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(RewardedVideoAdListener listener) {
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
		final boolean skips = AdSettings.viewerSkips;
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onLoggingImpression(this);
			if (clicks) listener.onAdClicked(this);
			if (!skips) listener.onRewardedVideoCompleted();
			listener.onRewardedVideoClosed();
		});
		return true;
	}
}
