/*
 * Shows the config's cover apps on a dark full-screen overlay. launch() puts the referral tag and
 * the config, as a Bundle, into the intent. onCreate rebuilds the config from that Bundle and
 * finishes at once when there is no cover app. Otherwise it stacks one cover image per app in a
 * vertical scroll list. A close image in the top-right corner finishes the Activity.
 */
package com.norvomex.ads.promote.our;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.norvomex.Analytics;
import com.norvomex.IvySdk;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.networks.NetworkCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * The full-screen promotion of the maker's own games: the covers of the promoted apps the config
 * offers (those not installed first), one under the other; a click on a cover opens that app with
 * the launch tag as referral. Started through launch().
 */
public class FullAdActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final String tag = getIntent().getStringExtra("tag");
		PromotionConfig config = PromotionConfig.fromBundle(getIntent().getBundleExtra("config"));
		List<JSONObject> apps = config.getCoverApps(this);
		// With no cover app the Activity finishes before any view is built, so no empty overlay is
		// shown.
		if (apps.isEmpty()) {
			finish();
			return;
		}

		FrameLayout layout = new FrameLayout(this);
		// In ARGB, alpha 0xE0 is 224 of 255, so the black backdrop is about 88% opaque and the
		// game shows faintly through.
		layout.setBackgroundColor(0xE0000000);
		setContentView(layout);

		ScrollView scrollView = new ScrollView(this);
		LinearLayout covers = new LinearLayout(this);
		covers.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(covers);
		layout.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		for (final JSONObject app : apps) {
			final ImageView cover = new ImageView(this);
			cover.setAdjustViewBounds(true);
			cover.setPadding(40, 40, 40, 0);
			// Each cover starts empty; its bitmap is decoded from the local file path once the
			// callback delivers it.
			IvySdk.getCreativePath(app.optString("cover"), new NetworkCallback() {
				@Override
				public void onResult(String filePath) {
					cover.setImageBitmap(BitmapFactory.decodeFile(filePath));
				}

				@Override
				public void onFinished() {
				}
			});
			cover.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IvySdk.updatePromoteData(app.optString("package"), tag);
					Analytics.openPromotedApp(FullAdActivity.this, app.optString("package"), tag);
				}
			});
			covers.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		ImageView close = new ImageView(this);
		close.setImageBitmap(BitmapFactory.decodeStream(Analytics.openAsset(this, "delicious_close.png")));
		close.setPadding(40, 40, 40, 40);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Added after the scroll view, so the FrameLayout draws the 160-px close button above the
		// covers and it gets taps there first.
		layout.addView(close, new FrameLayout.LayoutParams(160, 160, Gravity.RIGHT | Gravity.TOP));
	}

	public static void launch(Activity activity, String tag, PromotionConfig config) {
		Intent intent = new Intent(activity, FullAdActivity.class);
		intent.putExtra("config", config.toBundle());
		intent.putExtra("tag", tag);
		activity.startActivity(intent);
		// Called right after startActivity so the fade replaces the default transition.
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
