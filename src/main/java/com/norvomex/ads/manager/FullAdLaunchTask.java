/*
 * Runnable that launches FullAdActivity with the tag "exit", reading the cache's activity and
 * model at the moment it runs.
 */
package com.norvomex.ads.manager;

import com.norvomex.ads.promote.our.FullAdActivity;

class FullAdLaunchTask implements Runnable {
    final AdImageCache manager;

    FullAdLaunchTask(AdImageCache adImageCache) {
        this.manager = adImageCache;
    }

    @Override
    public void run() {
        FullAdActivity.launch(this.manager.getActivity(), "exit", this.manager.getModel());
    }
}
