/*
 * Handles taps on a banner icon so that each row has a single selection. The row view's tag holds
 * the last selected icon, which is deselected before the tapped icon is selected and stored in its
 * place. The listener then optionally plays the select animation and notifies the selection
 * listener.
 */
package com.norvomex.ads.promote.delicious;

import android.view.View;

import com.norvomex.ads.ui.GifView;

import org.json.JSONObject;

class BannerItemClickListener implements View.OnClickListener {

	final boolean selectAnimation;

	final GifView item;

	final BannerFactory.BannerSelectionListener listener;

	final JSONObject json;

	BannerItemClickListener(boolean selectAnimation, GifView item, BannerFactory.BannerSelectionListener listener, JSONObject json) {
		this.selectAnimation = selectAnimation;
		this.item = item;
		this.listener = listener;
		this.json = json;
	}

	@Override
	public void onClick(View v) {
		// the parent keeps the previously selected item as its tag
		Object tag = ((View) v.getParent()).getTag();
		if (tag != null && tag instanceof GifView) {
			((View) tag).setSelected(false);
			((GifView) tag).stopSelectAnimation();
		}

		v.setSelected(true);

		((View) v.getParent()).setTag(v);

		if (selectAnimation) {
			item.playSelectAnimation();
		}

		if (listener != null) {
			listener.onItemSelected(item, json);
		}
	}

}
