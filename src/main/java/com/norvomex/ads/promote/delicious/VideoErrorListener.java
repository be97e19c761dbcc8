package com.norvomex.ads.promote.delicious;

import android.media.MediaPlayer;

import com.norvomex.util.Logger;

/**
 * Logs a video that can't play and keeps the system's error dialog away; the Activity stays with
 * its banner and download button.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {

	final VideoActivity activity;

	VideoErrorListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Logger.error(VideoActivity.TAG, "video error %s/%s", what, extra);
		return true;
	}

}
