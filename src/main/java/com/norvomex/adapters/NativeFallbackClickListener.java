/*
 * Handles a click on the fallback native ad view: it reads the package name from the owning
 * adapter's promoteData, records it with IvySdk as a native promotion, then opens that app under
 * the source tag fallback_native.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.view.View;

import com.norvomex.Analytics;
import com.norvomex.IvySdk;

class NativeFallbackClickListener implements View.OnClickListener {

    final AdsfallNativeAdapter owner;
    final Activity activity;

    NativeFallbackClickListener(AdsfallNativeAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String pkg = owner.promoteData.optString("package");
        IvySdk.updatePromoteData(pkg, "native");
        Analytics.openPromotedApp(activity, pkg, "fallback_native");
    }
}
