/*
 * Download callback that only logs start and failure under the AdImageCache tag; results and
 * cancellation are ignored.
 */
package com.norvomex.ads.manager;

import com.norvomex.async.TaskCallback;
import com.norvomex.util.Logger;

class PromoteDownloadCallback implements TaskCallback<byte[]> {
    @Override
    public void onFailure(Exception e) {
        Logger.debug(AdImageCache.TAG, "PromoteAdManager onError", e);
    }

    @Override
    public void onStart() {
        Logger.debug(AdImageCache.TAG, "PromoteAdManager onStart");
    }

    @Override
    public void onResult(byte[] result) {
    }

    @Override
    public void onCancel() {
    }
}
