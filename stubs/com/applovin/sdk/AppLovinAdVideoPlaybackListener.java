// Stand-in for AppLovin's video playback callbacks (com.applovin.sdk.AppLovinAdVideoPlaybackListener);
// its callers pass none.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
