/*
 * Runnable that AdImageCache.hideDeliciousBanner posts on its main-looper handler, so
 * BannerFactory.hideBanner runs on the UI thread.
 */
package com.norvomex.ads.manager;

import com.norvomex.ads.promote.delicious.BannerFactory;

/**
 * Hides the banner belonging to this manager.
 */
class DeliciousBannerHideTask implements Runnable {
    final AdImageCache manager;

    DeliciousBannerHideTask(AdImageCache adImageCache) {
        this.manager = adImageCache;
    }

    @Override
    public void run() {
        BannerFactory.hideBanner(this.manager);
    }
}
