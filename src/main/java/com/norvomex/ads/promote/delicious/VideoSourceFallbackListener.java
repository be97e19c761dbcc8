/*
 * Points the banner-switched video view at the downloaded file, reaching the view through
 * VideoSetupTask and its selection handler; onFinished logs the video key as a failed download.
 */
package com.norvomex.ads.promote.delicious;

import com.norvomex.networks.NetworkCallback;
import com.norvomex.util.Logger;

class VideoSourceFallbackListener implements NetworkCallback {

	final VideoSetupTask parent;

	VideoSourceFallbackListener(VideoSetupTask parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(String filePath) {
		parent.parent.videoView.setVideoPath(filePath);
	}

	@Override
	public void onFinished() {
		Logger.error(VideoActivity.TAG, "download failed : " + parent.json.optString("video"));
	}

};
