package com.norvomex.ads.promote.delicious;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.norvomex.Analytics;
import com.norvomex.IvySdk;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.ads.manager.AdImageCache;
import com.norvomex.ads.ui.GifView;
import com.norvomex.util.Logger;

import org.json.JSONObject;

/**
 * The floating GIF icon of a promoted app over the Activity, and the icons of the delicious banner.
 */
public class DeliciousIcon {

	/**
	 * An icon for a frame frameWidth px wide; the settings' "padding" is a share of that width
	 * (0.1 leaves a tenth on each side).
	 */
	public static GifView createIcon(Context context, JSONObject iconSettings, int frameWidth) {
		GifView icon = new GifView(context);
		int padding = (int) (iconSettings.optDouble("padding", 0) * frameWidth);
		icon.setPadding(padding, padding, padding, padding);
		return icon;
	}

	/**
	 * Shows a cached GIF icon of a promoted app that is not installed in the frame x, y, w, h (root
	 * view px), replacing an earlier icon; a click opens the app with referral "delicious-icon".
	 */
	public static void showIcon(AdImageCache host, PromotionConfig config, int x, int y, int w, int h) {
		final Activity activity = host.getActivity();
		if (activity == null) {
			return;
		}
		removeIcon(host);
		final JSONObject app = config.pickRandomAd(activity, 4);
		if (app == null) {
			Logger.error("Delicious", "No cached icon of an app not installed");
			return;
		}
		JSONObject settings = config.featured == null ? null : config.featured.optJSONObject("icon");
		GifView icon = createIcon(activity, settings == null ? new JSONObject() : settings, w);
		IvySdk.getCreativePath(app.optString("gificonss"), new GifLoadCallback(icon));
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IvySdk.updatePromoteData(app.optString("package"), "delicious-icon");
				Analytics.openPromotedApp(activity, app.optString("package"), "delicious-icon");
			}
		});
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		icon.setTag("gifticon");
		((FrameLayout) activity.getWindow().getDecorView().getRootView()).addView(icon, layoutParams);
	}

	public static void removeIcon(AdImageCache host) {
		Activity activity = host.getActivity();
		if (activity == null) {
			return;
		}
		FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView().getRootView();
		View icon = rootView.findViewWithTag("gifticon");
		if (icon != null) {
			rootView.removeView(icon);
		}
	}
}
