/*
 * Full-screen activity that plays a promoted app's video, with a close icon, a download button and
 * a banner strip of other promoted apps. launch passes the app id, config bundle, referral and tag
 * as intent extras. onCreate rebuilds the config, finishes if the id is unknown, then builds the
 * layout and requests the video through IvySdk.getCreativePath. Banner selections go through
 * BannerVideoSelectionHandler, which reuses updateDownloadButton and the shared handler, so
 * handler and screen sizes must be set first. Playback pauses in onPause and restarts in onResume.
 */
package com.norvomex.ads.promote.delicious;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.norvomex.Analytics;
import com.norvomex.IvySdk;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

public class VideoActivity extends Activity {

	public static final String TAG = Logger.tagFor(VideoActivity.class);

	/**
	 * Close-icon bitmap cache shared by all instances; a failed decode stores null under the key.
	 */
	private static HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	VideoView videoView;

	public String referral;

	private Drawable buttonBackground;

	/**
	 * Display size in pixels, set in onCreate; updateDownloadButton and BackgroundImageLoader
	 * position the button against these values.
	 */
	int screenHeight = 0, screenWidth = 0;

	Handler handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handler = new Handler(Looper.getMainLooper());

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		int id = getIntent().getIntExtra("appid", 0);
		referral = getIntent().getStringExtra("referral");
		getIntent().getStringExtra("tag");
		PromotionConfig promoteConfig = PromotionConfig.fromBundle(getIntent().getBundleExtra("config"));

		// An unknown app id, including the 0 used when the extra is absent, closes the activity
		// before any view is built.
		JSONObject app = promoteConfig.findByAppId(id);
		if (app == null) {
			finish();
			return;
		}

		FrameLayout layout = new FrameLayout(this);
		setContentView(layout);

		final VideoView videoView = new VideoView(this);
		// Two-layer fade from a faint translucent black to opaque black, used as the video
		// background while switching apps.
		ColorDrawable drawables[] = new ColorDrawable[2];
		drawables[0] = new ColorDrawable(0x10000000);
		drawables[1] = new ColorDrawable(Color.BLACK);

		final TransitionDrawable trans = new TransitionDrawable(drawables);

		layout.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		layout.setBackgroundColor(Color.BLACK);

		videoView.setOnErrorListener(new VideoErrorListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		this.videoView = videoView;

		// The video arrives asynchronously, and VideoSourceListener sets the path once the file is
		// ready.
		IvySdk.getCreativePath(app.optString("video"), new VideoSourceListener(this, videoView, app));

		ImageView imageView = new ImageView(this);
		imageView.setOnClickListener(new CloseButtonClickListener(this));
		Bitmap bitmap = null;
		if (bitmapCache.containsKey("delicious_close.png")) {
			bitmap = bitmapCache.get("delicious_close.png");
		} else {
			try (InputStream in = Analytics.openAsset(this, "delicious_close.png")) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
			bitmapCache.put("delicious_close.png", bitmap);
		}
		imageView.setImageBitmap(bitmap);
		// The 40-pixel padding on every side enlarges the tap area within the 160x160 box.
		imageView.setPadding(40, 40, 40, 40);
		layout.addView(imageView, new FrameLayout.LayoutParams(160, 160, Gravity.RIGHT | Gravity.TOP));

		final Button btn = new Button(this);
		layout.addView(btn, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));

		// Keeps the default background so updateDownloadButton can restore it after a previous
		// app's downloaded image replaced it.
		buttonBackground = btn.getBackground();

		// A single instance lets updateDownloadButton cancel a pending show before scheduling a
		// new one.
		final Runnable showTask = new DownloadButtonTask(this, btn);

		layout.setOnClickListener(new BackgroundClickListener(this, btn));

		updateDownloadButton(app, btn, showTask);

		try {
			// A missing featured or interstitial section throws here and is caught below, so the
			// activity then runs without a banner.
			JSONObject featured = promoteConfig.featured.optJSONObject("interstitial");
			String frame = featured.getString("bannerFrame");
			// bannerFrame holds x,y,width,height in an sw by sh design space; sw 720 on a
			// 1080-wide screen gives 1.5, so x 100 becomes 150.
			float sw = screenWidth / (float) featured.getInt("sw");
			float sh = screenHeight / (float) featured.getInt("sh");

			frame = frame.replace(" ", "");
			String[] parts = frame.split(",");
			int x = (int) (Integer.parseInt(parts[0]) * sw);
			int y = (int) (Integer.parseInt(parts[1]) * sh);
			int width = (int) (Integer.parseInt(parts[2]) * sw);
			int height = (int) (Integer.parseInt(parts[3]) * sh);

			JSONObject bannerObject = featured.getJSONObject("banner");
			View bannerView = BannerFactory.createBannerView(this, promoteConfig, id, bannerObject, height,
					new BannerVideoSelectionHandler(this, videoView, trans, btn, showTask));

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);

			lp.leftMargin = x;
			lp.topMargin = y;

			addContentView(bannerView, lp);

			ImageView divider = new ImageView(this);

			try (InputStream in = Analytics.openAsset(this, "delicious-ad.png")) {
				divider.setImageBitmap(BitmapFactory.decodeStream(in));
			}
			addContentView(divider, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (videoView != null) {
			videoView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoView != null && !videoView.isPlaying()) {
			videoView.start();
		}
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this activity, and the fade
	 * transition is applied only when the caller is an Activity.
	 */
	public static void launch(Context context, String tag, int id, PromotionConfig config, String referral) {
		// launch
		Intent intent = new Intent(context, VideoActivity.class);
		intent.putExtra("appid", id);
		intent.putExtra("config", config.toBundle());
		intent.putExtra("referral", referral);
		intent.putExtra("tag", tag);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

		if(context instanceof Activity){
			((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * Runs in onCreate and again on every banner selection, so it resets background, text,
	 * position, visibility and any pending show for the given app.
	 */
	public void updateDownloadButton(JSONObject app, Button btn, Runnable showTask) {

		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) btn.getLayoutParams();
		// down_persentY is a fraction of the screen height; a missing key gives 0, which places the
		// button's centre on the top edge.
		lp.topMargin = (int) (screenHeight * app.optDouble("down_persentY", 0)) - btn.getMeasuredHeight() / 2;

		if (!app.optString("download").isEmpty()) {
			// When the image is ready, DownloadButtonCallback has the button's background replaced
			// with it and the button resized.
			IvySdk.getCreativePath(app.optString("download"), new DownloadButtonCallback(this, btn, lp, app));

			btn.setBackgroundDrawable(buttonBackground);
			btn.setText("Download");
		} else {
			btn.setBackgroundDrawable(buttonBackground);
			btn.setText("Download");
		}
		btn.setLayoutParams(lp);

		// Cancels a show still pending from the previously selected app.
		handler.removeCallbacks(showTask);
		// down_st is a delay in milliseconds: 0 shows the button at once, and any other value
		// hides it and runs showTask after that delay.
		if (app.optInt("down_st") == 0) {
			btn.setVisibility(View.VISIBLE);
		} else {
			btn.setVisibility(View.INVISIBLE);
			handler.postDelayed(showTask, app.optInt("down_st"));
		}

		btn.setOnClickListener(new DownloadButtonClickListener(this, btn, app));
	}

}
