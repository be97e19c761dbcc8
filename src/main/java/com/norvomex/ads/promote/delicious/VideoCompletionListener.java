package com.norvomex.ads.promote.delicious;

import android.media.MediaPlayer;

/**
 * Plays the finished video again from the start.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoActivity activity;

	VideoCompletionListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.videoView.start();
	}

}
