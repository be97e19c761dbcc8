package com.norvomex.ads.promote.delicious;

import android.view.View;
import android.widget.Button;

/**
 * Shows the download button once its down_st delay has passed.
 */
class DownloadButtonTask implements Runnable {

	final VideoActivity activity;

	final Button button;

	DownloadButtonTask(VideoActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void run() {
		button.setVisibility(View.VISIBLE);
	}

}
