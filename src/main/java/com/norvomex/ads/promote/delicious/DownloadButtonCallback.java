package com.norvomex.ads.promote.delicious;

import android.widget.Button;
import android.widget.FrameLayout;

import com.norvomex.networks.NetworkCallback;

import org.json.JSONObject;

/**
 * Receives the path of the downloaded button image and passes it to BackgroundImageLoader on the
 * activity's main handler, because Android views must be changed on that thread. The loader works
 * on the same button, layout params and app JSON held here.
 */
class DownloadButtonCallback implements NetworkCallback {

	final Button button;

	final JSONObject json;

	final FrameLayout.LayoutParams params;

	final VideoActivity activity;

	DownloadButtonCallback(VideoActivity activity, Button button, FrameLayout.LayoutParams params, JSONObject json) {
		this.activity = activity;
		this.button = button;
		this.params = params;
		this.json = json;
	}

	@Override
	public void onResult(String filePath) {
		activity.handler.post(new BackgroundImageLoader(this, filePath));
	}

	@Override
	public void onFinished() {

	}

};
