/*
 * Removes the transition background from the video view once the fade-back posted by
 * PlaybackStartListener has run its 400 ms.
 */
package com.norvomex.ads.promote.delicious;

class ClearBackgroundTask implements Runnable {

	final PlaybackStartListener owner;

	ClearBackgroundTask(PlaybackStartListener owner) {
		this.owner = owner;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		owner.parent.parent.videoView.setBackgroundDrawable(null);
	}

};
