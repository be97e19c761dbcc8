package com.norvomex.ads.promote.delicious;

import android.view.View;
import android.widget.Button;

/**
 * A tap on the video shows a download button that still waits for its down_st delay.
 */
class BackgroundClickListener implements View.OnClickListener {

	final VideoActivity activity;

	final Button button;

	BackgroundClickListener(VideoActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		button.setVisibility(View.VISIBLE);
	}

}
