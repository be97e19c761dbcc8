/*
 * Runs after a delayed banner selection. It clears the icon's selected state and animation,
 * records the promotion under the "delicious-banner" source, and opens the promoted app through
 * Analytics using the handler's activity.
 */
package com.norvomex.ads.promote.delicious;

import com.norvomex.Analytics;
import com.norvomex.IvySdk;
import com.norvomex.ads.ui.GifView;

import org.json.JSONObject;

class BannerInstallTask implements Runnable {

	final BannerActivitySelectionHandler parent;

	final GifView item;

	final JSONObject json;

	BannerInstallTask(BannerActivitySelectionHandler parent, GifView item, JSONObject json) {
		this.parent = parent;
		this.item = item;
		this.json = json;
	}

	@Override
	public void run() {
		item.stopSelectAnimation();
		item.setSelected(false);
		String packagename = json.optString("package");
		IvySdk.updatePromoteData(packagename, "delicious-banner");
		Analytics.openPromotedApp(parent.activity, packagename, "delicious-banner");
	}

}
