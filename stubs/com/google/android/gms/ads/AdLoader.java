// Stand-in for Google Mobile Ads' AdLoader (pre-v20 API), which loads native ads. A load answers on
// the main looper: a native ad to the loaded listener, or (when AdRequest.noFill) no fill to the
// AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
	private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
	private final AdListener listener;

	AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener, AdListener listener) {
		this.loadedListener = loadedListener;
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		final boolean fills = !AdRequest.noFill;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (fills) loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(listener));
			else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		});
	}

	public static class Builder {
		private final String adUnitId;
		private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
		private AdListener listener = new AdListener() {};

		public Builder(Context context, String adUnitId) {
			this.adUnitId = adUnitId;
		}

		public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
			this.loadedListener = loadedListener;
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			this.listener = listener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(loadedListener, listener);
		}
	}
}
