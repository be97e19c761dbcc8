/*
 * Decodes a downloaded image file into the download button's background. DownloadButtonCallback
 * posts this to the main thread. It then resizes the button through the layout params it shares
 * with that callback. Sizes scale from a 720-pixel-wide design: on a 1080-wide screen the factor
 * is 1.5, so a 200x80 image becomes 300x120.
 */
package com.norvomex.ads.promote.delicious;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileInputStream;
import java.io.IOException;

class BackgroundImageLoader implements Runnable {

	final DownloadButtonCallback parent;

	final String filePath;

	BackgroundImageLoader(DownloadButtonCallback parent, String filePath) {
		this.parent = parent;
		this.filePath = filePath;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {

		try (FileInputStream in = new FileInputStream(filePath)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			parent.button.setBackgroundDrawable(new BitmapDrawable(bitmap));
			float factor = parent.activity.screenWidth / 720.0f;
			parent.params.width = (int) (bitmap.getWidth() * factor);
			parent.params.height = (int) (bitmap.getHeight() * factor);
			// downOffsetY is the button centre as a fraction of screen height, and subtracting
			// half the height gives the top margin; for example, 0.8 on a 1920-high screen with
			// height 120 gives 1536 - 60 = 1476.
			parent.params.topMargin = (int) (parent.json.optDouble("downOffsetY", 0) * parent.activity.screenHeight)
					- parent.params.height / 2;
			parent.button.setText("");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

};
