/*
 * Bridges a byte-array download task to a NetworkCallback. On success it hands back the path of
 * the creative held by the CreativeSource, not the downloaded bytes; on failure it only signals
 * onFinished.
 */
package com.norvomex.ads.manager;

import com.norvomex.ads.creative.source.CreativeSource;
import com.norvomex.async.TaskCallback;
import com.norvomex.networks.NetworkCallback;
import com.norvomex.util.Logger;

class CreativeDownloadCallback implements TaskCallback<byte[]> {
    final NetworkCallback creativeCallback;
    final CreativeSource creativeSource;

    CreativeDownloadCallback(AdImageCache adConfigCache,
                             NetworkCallback creativeCallback,
                             CreativeSource creativeSource) {
        this.creativeCallback = creativeCallback;
        this.creativeSource = creativeSource;
    }

    @Override
    public void onFailure(Exception e) {
        Logger.debug(AdImageCache.TAG, "onError", e);
        // A null callback is allowed; the failure is then only logged.
        if (creativeCallback != null) {
            creativeCallback.onFinished();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(byte[] result) {
        if (this.creativeCallback != null) {
            // The result bytes are ignored; the path is read from creativeSource when the download
            // completes.
            String creative = this.creativeSource.getCreative().getPath();
            Logger.debug(AdImageCache.TAG, "creative downloaed: " + creative);
            this.creativeCallback.onResult(creative);
        }
    }

    @Override
    public void onCancel() {
    }
}
