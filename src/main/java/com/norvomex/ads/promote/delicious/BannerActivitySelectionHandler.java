/*
 * Handles icon selections in the host-activity banner by posting BannerInstallTask on the host's
 * handler after 200 ms; that task records the chosen promoted app and opens it.
 */
package com.norvomex.ads.promote.delicious;

import android.app.Activity;

import com.norvomex.ads.ui.GifView;
import com.norvomex.ads.manager.AdImageCache;

import org.json.JSONObject;

class BannerActivitySelectionHandler implements BannerFactory.BannerSelectionListener {

	final AdImageCache host;

	final Activity activity;

	BannerActivitySelectionHandler(AdImageCache host, Activity activity) {
		this.host = host;
		this.activity = activity;
	}

	@Override
	public void onItemSelected(GifView item, JSONObject json) {
		host.getHandler().postDelayed(new BannerInstallTask(this, item, json), 200);
	}

}
