package com.norvomex.ads.promote.delicious;

import android.graphics.drawable.TransitionDrawable;
import android.widget.Button;
import android.widget.VideoView;

import com.norvomex.ads.ui.GifView;

import org.json.JSONObject;

/**
 * Switches the video activity to a newly selected banner app. It fades the video view's background
 * through the shared transition, stops the current video and updates the download button for the
 * app. After 200 ms it posts VideoSetupTask to load the new video.
 */
class BannerVideoSelectionHandler implements BannerFactory.BannerSelectionListener {

	final VideoActivity activity;

	final VideoView videoView;

	final TransitionDrawable transition;

	final Button button;

	final Runnable showTask;

	BannerVideoSelectionHandler(VideoActivity activity, VideoView videoView, TransitionDrawable transition, Button button, Runnable showTask) {
		this.activity = activity;
		this.videoView = videoView;
		this.transition = transition;
		this.button = button;
		this.showTask = showTask;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onItemSelected(GifView v, JSONObject app) {
		videoView.setBackgroundDrawable(transition);
		videoView.stopPlayback();
		// Resetting before starting makes every selection fade from the first layer again.
		transition.resetTransition();
		transition.startTransition(200);

		activity.updateDownloadButton(app, button, showTask);

		activity.handler.postDelayed(new VideoSetupTask(this, app), 200);
	}

};
