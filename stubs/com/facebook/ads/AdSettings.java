// Stand-in for Audience Network's AdSettings: the test devices, and the stand-in's switches, which
// only a test sets: whether loads answer NO_FILL, and what the viewer of a shown full-screen ad
// does (taps it, closes it before the video completed).
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
	/** Test switches: every Audience Network load answers NO_FILL; the viewer taps / skips. */
	public static boolean noFill;
	public static boolean viewerClicks;
	public static boolean viewerSkips;

	static final Set<String> testDevices = new HashSet<>();

	public static void addTestDevice(String deviceIdHash) {
		testDevices.add(deviceIdHash);
	}
}
