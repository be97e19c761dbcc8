/*
 * Click handler for a promoted-app banner that reads the target package name from the clicked
 * view's tag, records the promotion, then opens that app.
 */
package com.norvomex.ads;

import android.view.View;

import com.norvomex.IvySdk;
import com.norvomex.Analytics;

class BannerClickListener implements View.OnClickListener {
    final View bannerView;

    @Override
    public void onClick(View view) {
        // A view with no tag yields the string "null" here.
        String packageName = String.valueOf(view.getTag());
        IvySdk.updatePromoteData(packageName, "banner");
        Analytics.openPromotedApp(bannerView.getContext(), packageName, "banner_click");
    }

    BannerClickListener(AdDialog adDialog, View view) {

        this.bannerView = view;
    }
}
