// Stand-in for Google Mobile Ads' AdSize: the banner sizes the callers ask for, in dp.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
