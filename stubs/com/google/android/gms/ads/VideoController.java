// Stand-in for Google Mobile Ads' VideoController: holds the video callbacks of a native ad. The
// stand-in's ads carry no video, so the callbacks are never run.
package com.google.android.gms.ads;

public final class VideoController {
	private VideoLifecycleCallbacks callbacks;

	public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public abstract static class VideoLifecycleCallbacks {
		public void onVideoEnd() {
		}
	}
}
