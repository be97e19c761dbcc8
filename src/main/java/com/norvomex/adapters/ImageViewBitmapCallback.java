/*
 * Sets a downloaded image file into an ImageView by URI, printing and ignoring any failure. In
 * onFinished, the shared fallback bitmap is set on the view if one exists and has not been
 * recycled.
 */
package com.norvomex.adapters;

import android.net.Uri;
import android.widget.ImageView;

import com.norvomex.networks.NetworkCallback;

class ImageViewBitmapCallback implements NetworkCallback {
    final ImageView imageView;
    ImageViewBitmapCallback(AdsfallNativeAdapter adapter, ImageView imageView) {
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
        if (AdsfallNativeAdapter.fallbackBitmap != null && !AdsfallNativeAdapter.fallbackBitmap.isRecycled()) {
            imageView.setImageBitmap(AdsfallNativeAdapter.fallbackBitmap);
        }
    }
}
