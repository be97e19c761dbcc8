/*
 * When a banner view is clicked, notifies the owning adapter. It then records the view's tag as
 * promote data and reports a "banner_click" analytics event for it. String.valueOf turns a null
 * tag into "null".
 */
package com.norvomex.adapters;

import android.view.View;

import com.norvomex.Analytics;
import com.norvomex.IvySdk;

class BannerClickListener implements View.OnClickListener {
    final AdsfallBannerAdapter owner;
    BannerClickListener(AdsfallBannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClicked();
        String tag = String.valueOf(v.getTag());
        IvySdk.updatePromoteData(tag,"banner");
        Analytics.openPromotedApp(owner.rootView.getContext(),tag, "banner_click");
    }
}
