/*
 * Sets the video path for the app first shown in VideoActivity once its file is ready; onFinished
 * logs that app's video key as a failed download.
 */
package com.norvomex.ads.promote.delicious;

import android.widget.VideoView;

import com.norvomex.networks.NetworkCallback;
import com.norvomex.util.Logger;

import org.json.JSONObject;

class VideoSourceListener implements NetworkCallback {

	final VideoView videoView;

	final JSONObject json;

	VideoSourceListener(VideoActivity activity, VideoView videoView, JSONObject json) {
		this.videoView = videoView;
		this.json = json;
	}

	@Override
	public void onResult(String filePath) {
		videoView.setVideoPath(filePath);
	}

	@Override
	public void onFinished() {
		Logger.error(VideoActivity.TAG, "download failed : " + json.optString("video"));
	}
}
