/*
 * Network callback that takes a result string as an image path and shows it in a GifImageView. The
 * image is animated through a GifDrawable kept on the dialog, or set as a plain URI.
 */
package com.norvomex.ads;

import android.net.Uri;

import com.norvomex.networks.NetworkCallback;

import pl.droidsonroids.gif.GifImageView;

class GifImageLoader implements NetworkCallback {
    final AdDialog dialog;
    final boolean animated;
    final GifImageView imageView;

    @Override
    public void onFinished() {
    }

    @Override
    public void onResult(String result) {
        try {
            // Frees the dialog's previous drawable before a new one replaces it. If loading then
            // fails, the view keeps no new animation.
            if (dialog.gifDrawable != null && !dialog.gifDrawable.isRecycled()) {
                dialog.gifDrawable.recycle();
                dialog.gifDrawable = null;
            }
            if (this.animated) {
                dialog.gifDrawable = new pl.droidsonroids.gif.GifDrawable(result);
                this.imageView.setImageDrawable(dialog.gifDrawable);
                dialog.gifDrawable.start();
            } else {
                this.imageView.setImageURI(Uri.parse(result));
            }
        } catch (Exception e) {
            // Load errors such as an unreadable path are only printed, and the view is left
            // unchanged.
            e.printStackTrace();
        }

    }

    GifImageLoader(AdDialog adDialog, boolean animated, GifImageView imageView) {

        this.dialog = adDialog;
        this.animated = animated;
        this.imageView = imageView;
    }
}
