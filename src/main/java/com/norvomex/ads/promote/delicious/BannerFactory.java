/*
 * Builds a horizontally scrolling strip of animated promo icons over a configured background
 * image, and attaches that strip to an activity's root view or removes it. createBannerView reads
 * layout values from a banner JSON object, scales them to the requested height, and adds one
 * GifView per not-installed app whose gif is already cached. Each icon gets a
 * BannerItemClickListener, which reports the selection to a BannerSelectionListener. showBanner
 * and hideBanner find the strip by its "giftbanner" tag, and showBanner removes any tagged strip
 * before adding its own. Decoded backgrounds are kept in a static cache keyed by asset name.
 */
package com.norvomex.ads.promote.delicious;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.norvomex.Analytics;
import com.norvomex.IvySdk;
import com.norvomex.ads.ui.GifView;
import com.norvomex.ads.manager.AdImageCache;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.util.Logger;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

public class BannerFactory {

	/**
	 * Called after the tapped icon has already been marked selected, with that icon view and the
	 * app's JSON entry.
	 */
	public interface BannerSelectionListener {

		public void onItemSelected(GifView view, JSONObject configObject);

	}

	/**
	 * Filled on first use of an asset name and read on later calls, so each background asset is
	 * decoded only once per process.
	 */
	private static HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	/**
	 * Returns the strip, set to GONE when no icon qualifies; throws if bg, icon, iconFrameWidth,
	 * iconFrameHeight or iconSpace is missing, or if the background asset cannot be opened.
	 */
	public static View createBannerView(Context context, PromotionConfig config, int id, JSONObject configObject,
			float height, BannerSelectionListener listener) throws Exception {

		HorizontalScrollView scrollView = new HorizontalScrollView(context);

		String bannerBackground = configObject.getString("bg");

		Bitmap bitmap;

		if (bitmapCache.containsKey(bannerBackground)) {
			bitmap = bitmapCache.get(bannerBackground);
		} else {
			try (InputStream in = Analytics.openAsset(context, bannerBackground)) {
				bitmap = BitmapFactory.decodeStream(in);
			}
			bitmapCache.put(bannerBackground, bitmap);
		}

		scrollView.setBackgroundDrawable(new BitmapDrawable(bitmap));

		// Config sizes are in background-image pixels and ratio maps them to the view height; a
		// 300-pixel-tall image shown at 150 gives 0.5, so iconSpace 40 becomes 20.
		float ratio = height / bitmap.getHeight();

		int padding_top = (int) (configObject.optInt("paddingUp", 0) * ratio);
		int padding_left = (int) (configObject.optInt("paddingLeft", 0) * ratio);
		int padding_right = (int) (configObject.optInt("paddingRight", 0) * ratio);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		scrollView.addView(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layout.setPadding(padding_left, padding_top, padding_right, 0);
		layout.setClipToPadding(false);
		// Starts the row 1000 pixels to the left and slides it in over one second with an
		// overshoot.
		layout.setTranslationX(-1000);
		layout.animate().setDuration(1000).translationX(0).setInterpolator(new OvershootInterpolator()).start();
		JSONObject iconSettings = configObject.getJSONObject("icon");
		int frameWidth = (int) (configObject.getInt("iconFrameWidth") * ratio);
		int frameHeight = (int) (configObject.getInt("iconFrameHeight") * ratio);
		boolean selectAnimation = configObject.optInt("iconSelectAnimation", 0) == 1;
		int iconSpace = (int) (configObject.getInt("iconSpace") * ratio);

		boolean isShowingData = false;

		for (JSONObject json : config.getNotInstalledGifs(context)) {
			GifView item = DeliciousIcon.createIcon(context, iconSettings, frameWidth);
			// Only apps whose gif is already cached get added; GifLoadCallback then loads that gif
			// into the view asynchronously.
			if (!AdImageCache.isCached(json.optString("gificonss"))) {
				continue;
			}
			try {
				IvySdk.getCreativePath(json.optString("gificonss"), new GifLoadCallback(item));
			} catch (Exception e) {
				e.printStackTrace();
			}

			item.setOnClickListener(new BannerItemClickListener(selectAnimation, item, listener, json));

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(frameWidth, frameHeight);
			layoutParams.rightMargin = iconSpace;
			layout.addView(item, layoutParams);
			isShowingData = true;
		}

		// Also covers the case where getNotInstalledGifs returns no entries at all.
		if (isShowingData == false) {
			scrollView.setVisibility(View.GONE);
		} else {
			scrollView.setVisibility(View.VISIBLE);
		}

		return scrollView;
	}

	/**
	 * x, y, w and h are pixels within the root FrameLayout, and h also sets the icon scale;
	 * returns quietly if the activity is gone, the config has no featured section, or building the
	 * strip throws.
	 */
	public static void showBanner(final AdImageCache host, PromotionConfig config, int x, int y, int w, int h) {

		Activity activity = host.getActivity();
		if (activity == null) {
			return;
		}

		FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView().getRootView();
		// Removing the previous strip first keeps repeated calls from stacking banners.
		View existingBanner = rootView.findViewWithTag("giftbanner");
		if (existingBanner != null) {
			rootView.removeView(existingBanner);
		}

		View view;

		try {
			JSONObject featured = config.featured;

			if (featured == null) {
				Logger.error("Delicious", "No delicious config found in grid file");
				return;
			}

			JSONObject bannerObject = featured.getJSONObject("banner");
			view = createBannerView(host.getActivity(), config, -1, bannerObject, h, new BannerActivitySelectionHandler(host, activity));

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		layoutParams.width = w;
		layoutParams.height = h;

		view.setTag("giftbanner");

		rootView.addView(view, layoutParams);
	}
	
	/**
	 * Removes the tagged strip if one is present, and does nothing when the host has no activity.
	 */
	public static void hideBanner(AdImageCache host) {
		Activity activity = host.getActivity();
		if (activity == null) {
			return;
		}
		FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView().getRootView();
		View existingBanner = rootView.findViewWithTag("giftbanner");
		if (existingBanner != null) {
			rootView.removeView(existingBanner);
		}
	}
	
}
