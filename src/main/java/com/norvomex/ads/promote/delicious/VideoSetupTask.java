/*
 * Loads the selected app's video into the shared video view and installs PlaybackStartListener,
 * which starts playback with a fade once the video is prepared.
 */
package com.norvomex.ads.promote.delicious;

import com.norvomex.IvySdk;

import org.json.JSONObject;

class VideoSetupTask implements Runnable {

	final BannerVideoSelectionHandler parent;

	final JSONObject json;

	VideoSetupTask(BannerVideoSelectionHandler parent, JSONObject json) {
		this.parent = parent;
		this.json = json;
	}

	@Override
	public void run() {
		IvySdk.getCreativePath(json.optString("video"), new VideoSourceFallbackListener(this));

		parent.videoView.setOnPreparedListener(new PlaybackStartListener(this));
	}

};
