/*
 * Handles a click on a promo page. It stores the package under "promoteapp" in the fallback view's
 * extras, reports a click, updates promote data as an interstitial, and opens the promoted app
 * with "fallback_ad" as the source.
 */
package com.norvomex.adapters;

import android.view.View;

import com.norvomex.Analytics;
import com.norvomex.IvySdk;

import org.json.JSONObject;

class PromoteAppClickListener implements View.OnClickListener
{

  final PromoPagerAdapter owner;
  final JSONObject json;

  PromoteAppClickListener(final PromoPagerAdapter owner, final JSONObject json)
  {
    this.owner = owner;
    this.json = json;
  }

  @Override
  public void onClick(View view)
  {
    final String appPackage = json.optString("package");
    owner.owner.putExtra("promoteapp", appPackage);
    owner.owner.notifyClicked();
    IvySdk.updatePromoteData(appPackage, "interstitial");
    Analytics.openPromotedApp(view.getContext(), appPackage, "fallback_ad");
  }
}
