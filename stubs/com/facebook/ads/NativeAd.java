// Stand-in for Audience Network's NativeAd (5.x API). A load answers on the main looper with the
// ad a test had the network serve (serve), filled unless AdSettings.noFill. Registering a view
// reports the impression, and a tap on one of the clickable views reports the click, until the
// views are unregistered.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
	private static String servedAdvertiserName;
	private static String servedSocialContext;
	private static String servedCallToAction;

	private final String placementId;
	private NativeAdListener listener;
	private String advertiserName;
	private String socialContext;
	private String callToAction;
	private final List<View> registeredViews = new ArrayList<>();

	public NativeAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	/** Test hook: the texts of the native ads the network serves from now on. */
	public static void serve(String advertiserName, String socialContext, String callToAction) {
		servedAdvertiserName = advertiserName;
		servedSocialContext = socialContext;
		servedCallToAction = callToAction;
	}

	public void setAdListener(NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		final boolean fills = !AdSettings.noFill;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!fills) {
				listener.onError(this, AdError.NO_FILL);
				return;
			}
			advertiserName = servedAdvertiserName;
			socialContext = servedSocialContext;
			callToAction = servedCallToAction;
			listener.onAdLoaded(this);
		});
	}

	public String getAdvertiserName() {
		return advertiserName;
	}

	public String getAdSocialContext() {
		return socialContext;
	}

	public String getAdCallToAction() {
		return callToAction;
	}

	public boolean hasCallToAction() {
		return callToAction != null && !callToAction.isEmpty();
	}

	/** The SDK's own label for a sponsored ad. */
	public String getSponsoredTranslation() {
		return "Sponsored";
	}

	public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
		unregisterView();
		for (View view : clickableViews) {
			view.setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(() -> listener.onAdClicked(this)));
			registeredViews.add(view);
		}
		new Handler(Looper.getMainLooper()).post(() -> listener.onLoggingImpression(this));
	}

	public void unregisterView() {
		for (View view : registeredViews) {
			view.setOnClickListener(null);
		}
		registeredViews.clear();
	}
}
