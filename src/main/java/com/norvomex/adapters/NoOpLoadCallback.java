/*
 * Network callback that ignores both the result and completion; the adapter passed in is not kept.
 */
package com.norvomex.adapters;

import com.norvomex.networks.NetworkCallback;

class NoOpLoadCallback implements NetworkCallback {
    NoOpLoadCallback(AdsfallNativeAdapter adapter) {
    }
    @Override
    public void onResult(String result) {

    }

    @Override
    public void onFinished() {

    }
}
