/*
 * Shows a downloaded image file in an ImageView by parsing its path as a URI. Failures are printed
 * and ignored, and nothing happens when loading finishes.
 */
package com.norvomex.adapters;

import android.net.Uri;
import android.widget.ImageView;

import com.norvomex.networks.NetworkCallback;

class ImageViewLoadCallback implements NetworkCallback {
    final ImageView imageView;
    ImageViewLoadCallback(AdsfallNativeAdapter adapter, ImageView imageView) {
        this.imageView = imageView;
    }
    @Override
    public void onResult(String filepath) {
        try {
            imageView.setImageURI(Uri.parse(filepath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFinished() {

    }
}
