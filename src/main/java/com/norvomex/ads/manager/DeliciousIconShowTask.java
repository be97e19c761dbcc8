/*
 * Runnable that shows an icon through DeliciousIcon at the stored offset and size. It reads the
 * cache's model when run, not at construction, so it uses whatever model the cache holds at that
 * moment.
 */
package com.norvomex.ads.manager;

import com.norvomex.ads.promote.delicious.DeliciousIcon;

class DeliciousIconShowTask implements Runnable {
    final AdImageCache manager;
    final int offsetX;
    final int offsetY;
    final int width;
    final int height;

    DeliciousIconShowTask(AdImageCache adImageCache, int offsetX, int offsetY, int width, int height) {
        this.manager = adImageCache;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        DeliciousIcon.showIcon(this.manager, this.manager.getModel(), this.offsetX, this.offsetY, this.width, this.height);
    }
}
