// Stand-in for Audience Network's NativeAdView: renders a native ad as a plain View registered for
// the ad, so its impression and taps reach the ad's listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;

public class NativeAdView {
	public static View render(Context context, NativeAd nativeAd) {
		View view = new View(context);
		nativeAd.registerViewForInteraction(view, null, Collections.singletonList(view));
		return view;
	}
}
