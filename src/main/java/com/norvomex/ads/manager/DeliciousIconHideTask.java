package com.norvomex.ads.manager;

import com.norvomex.ads.promote.delicious.DeliciousIcon;

/**
 * Removes the icon belonging to this manager.
 */
class DeliciousPrepareTask implements Runnable {
    final AdImageCache manager;

    DeliciousPrepareTask(AdImageCache adImageCache) {
        this.manager = adImageCache;
    }

    @Override
    public void run() {
        DeliciousIcon.removeIcon(this.manager);
    }
}
