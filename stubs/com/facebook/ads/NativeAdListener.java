// Stand-in for Audience Network's NativeAdListener: a native ad's media finished downloading.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
	void onMediaDownloaded(Ad ad);
}
