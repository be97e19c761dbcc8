/*
 * Load callback that logs cancellation as an error and failure at debug level under the
 * AdImageCache tag; start and results are ignored.
 */
package com.norvomex.ads.manager;

import com.norvomex.async.TaskCallback;
import com.norvomex.util.Logger;

class PromoteLoadCallback implements TaskCallback<byte[]> {
    @Override
    public void onCancel() {
        Logger.error(AdImageCache.TAG, "PromoteAdManager onCancel");
    }

    @Override
    public void onFailure(Exception e) {
        Logger.debug(AdImageCache.TAG, "PromoteAdManager onError", e);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(byte[] result) {
    }
}
