// Stand-in for Unity Ads' legacy banner API (com.unity3d.services.banners.UnityBanners). A load
// answers on the main looper through the banner listener: loaded with a plain View, unless a test
// set no fill on UnityAds (then an error for the placement). The view reports shown when it is
// attached to a window and hidden when it is detached.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.unity3d.ads.UnityAds;

public final class UnityBanners {

	private static IUnityBannerListener listener;

	public static void loadBanner(final Activity activity, final String placementId) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!UnityAds.isReady(placementId)) {
				listener.onUnityBannerError(placementId);
				return;
			}
			View view = new View(activity);
			view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					listener.onUnityBannerShow(placementId);
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					listener.onUnityBannerHide(placementId);
				}
			});
			listener.onUnityBannerLoaded(placementId, view);
		});
	}

	public static void setBannerListener(IUnityBannerListener value) {
		listener = value;
	}
}
