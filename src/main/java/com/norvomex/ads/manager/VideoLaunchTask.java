/*
 * Runnable that launches VideoActivity with the cache's activity and model, reading both when run,
 * plus fixed string tags and a zero argument.
 */
package com.norvomex.ads.manager;

import com.norvomex.ads.promote.delicious.VideoActivity;

class VideoLaunchTask implements Runnable {
    final AdImageCache manager;

    VideoLaunchTask(AdImageCache adImageCache) {
        this.manager = adImageCache;
    }

    @Override
    public void run() {
        VideoActivity.launch(this.manager.getActivity(), "deliciousss", 0, this.manager.getModel(), "delicious-video");
    }
}
