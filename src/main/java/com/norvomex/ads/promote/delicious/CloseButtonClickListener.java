/*
 * Finishes its VideoActivity on a click of whatever view it is set on, closing that screen.
 */
package com.norvomex.ads.promote.delicious;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener {

	final VideoActivity activity;

	CloseButtonClickListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
