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
    // The package goes into the owner's event params before the click is reported, so the click
    // event carries it. A missing package gives an empty string.
    owner.owner.getEventParams().put("promoteapp", appPackage);
    owner.owner.onAdClicked();
    IvySdk.updatePromoteData(appPackage, "interstitial");
    Analytics.handlePromoteClick(view.getContext(), appPackage, "fallback_ad");
  }
}
