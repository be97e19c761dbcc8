/*
 * Feeds a downloaded gif file into its GifView by opening a stream on the file path; a failure to
 * open the file is only printed.
 */
package com.norvomex.ads.promote.delicious;

import com.norvomex.ads.ui.GifView;
import com.norvomex.networks.NetworkCallback;

import java.io.FileInputStream;
import java.io.IOException;

class GifLoadCallback implements NetworkCallback {

	final GifView gifView;

	GifLoadCallback(GifView gifView) {
		this.gifView = gifView;
	}

	@Override
	public void onResult(String filePath) {
		try {
			gifView.setGifInputStream(new FileInputStream(filePath));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFinished() {
	}

}
