/*
 * Posted by AdImageCache.hideDeliciousIcon on the main looper, so DeliciousIcon.removeIcon
 * detaches the "gifticon" view on the UI thread.
 */
package com.norvomex.ads.manager;

import com.norvomex.ads.promote.delicious.DeliciousIcon;

/**
 * Removes the icon belonging to this manager.
 */
class DeliciousIconHideTask implements Runnable {
    final AdImageCache manager;

    DeliciousIconHideTask(AdImageCache adImageCache) {
        this.manager = adImageCache;
    }

    @Override
    public void run() {
        DeliciousIcon.removeIcon(this.manager);
    }
}
