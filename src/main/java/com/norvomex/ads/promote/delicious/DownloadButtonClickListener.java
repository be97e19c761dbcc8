/*
 * Shrinks the download button to 80% as a press effect and opens the promoted app with the
 * activity's referral. It then posts ButtonReleaseTask 100 ms later on the activity handler.
 */
package com.norvomex.ads.promote.delicious;

import android.view.View;
import android.widget.Button;

import com.norvomex.Analytics;

import org.json.JSONObject;

class DownloadButtonClickListener implements View.OnClickListener {

	final VideoActivity activity;

	final Button button;

	final JSONObject json;

	DownloadButtonClickListener(VideoActivity activity, Button button, JSONObject json) {
		this.activity = activity;
		this.button = button;
		this.json = json;
	}

	@Override
	public void onClick(View v) {
		button.setScaleX(0.8f);
		button.setScaleY(0.8f);

		Analytics.openPromotedApp(activity, json.optString("package"), activity.referral);
		activity.handler.postDelayed(new ButtonReleaseTask(this), 100);
	}

}
