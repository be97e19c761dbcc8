/*
 * Puts a downloaded image file into a GifImageView: as an animated GifDrawable when useGif is set,
 * otherwise by file URI. The adapter's previous GifDrawable is recycled first, so only one
 * drawable is held at a time. Any exception is printed and swallowed.
 */
package com.norvomex.adapters;

import android.net.Uri;

import com.norvomex.networks.NetworkCallback;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

class GifLoadCallback implements NetworkCallback {
    final AdsfallBannerAdapter adapter;
    final boolean useGif;
    final GifImageView imageView;
    GifLoadCallback(AdsfallBannerAdapter adapter, boolean useGif,
                                   GifImageView imageView) {
        this.adapter = adapter;
        this.useGif = useGif;
        this.imageView = imageView;
    }

    @Override
    public void onResult(String filename) {
        try {
            // The isRecycled check keeps a drawable from being recycled twice.
            if (adapter.gifDrawable != null && !adapter.gifDrawable.isRecycled()) {
                adapter.gifDrawable.recycle();
                adapter.gifDrawable = null;
            }
            if (useGif) {
                adapter.gifDrawable = new GifDrawable(filename);
                imageView.setImageDrawable(adapter.gifDrawable);
                // Animation starts only after the drawable is attached to the view.
                adapter.gifDrawable.start();
            } else {
                imageView.setImageURI(Uri.parse(filename));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinished() {
    }
}
