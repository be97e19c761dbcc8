// Stand-in for Google Mobile Ads' AdRequest (pre-v20 API). It also holds the stand-in's switches,
// which only a test sets: whether loads answer no fill, and what the viewer of a shown full-screen
// ad does (taps it, closes it before the reward).
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	/** Test switches: every Google load answers no fill; the viewer taps / skips a shown ad. */
	public static boolean noFill;
	public static boolean viewerClicks;
	public static boolean viewerSkips;

	final List<AdMobExtras> networkExtras;

	AdRequest(List<AdMobExtras> networkExtras) {
		this.networkExtras = networkExtras;
	}

	public static class Builder {
		private final List<AdMobExtras> networkExtras = new ArrayList<>();

		public Builder addNetworkExtras(AdMobExtras extras) {
			networkExtras.add(extras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(networkExtras);
		}
	}
}
