// Stand-in for IronSource's banner view (com.ironsource.mediationsdk.IronSourceBannerLayout): a
// plain FrameLayout made by IronSource.createBanner that holds its banner listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

	BannerListener listener;

	IronSourceBannerLayout(Activity activity) {
		super(activity);
	}

	public void setBannerListener(BannerListener value) {
		listener = value;
	}
}
