// Stand-in for Google Mobile Ads' UnifiedNativeAd (pre-v20 API): a loaded native ad. It carries no
// video, and what happens to its view goes to the AdListener it was loaded with.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
	final AdListener listener;
	private final VideoController videoController = new VideoController();

	public UnifiedNativeAd(AdListener listener) {
		this.listener = listener;
	}

	public VideoController getVideoController() {
		return videoController;
	}

	public interface OnUnifiedNativeAdLoadedListener {
		void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
	}
}
