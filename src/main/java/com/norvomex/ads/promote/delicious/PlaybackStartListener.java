/*
 * Runs once the newly set video is prepared: it seeks to 1 ms, fades the background transition
 * back over 400 ms, schedules removal of that background after the same 400 ms, and starts
 * playback.
 */
package com.norvomex.ads.promote.delicious;

import android.media.MediaPlayer;

class PlaybackStartListener implements MediaPlayer.OnPreparedListener {

	final VideoSetupTask parent;

	PlaybackStartListener(VideoSetupTask parent) {
		this.parent = parent;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.seekTo(1);
		parent.parent.transition.reverseTransition(400);
		parent.parent.activity.handler.postDelayed(new ClearBackgroundTask(this), 400);

		parent.parent.videoView.start();
	}

};
