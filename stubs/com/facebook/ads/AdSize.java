// Stand-in for Audience Network's AdSize: the banner heights the callers ask for, in dp.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
	public static final AdSize BANNER_HEIGHT_90 = new AdSize(-1, 90);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
