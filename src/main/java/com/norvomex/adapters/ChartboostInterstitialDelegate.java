/*
 * Receives Chartboost interstitial callbacks and passes the lifecycle ones to one non-rewarded
 * adapter. A cache becomes loaded, a display becomes shown, a click becomes clicked, a dismiss
 * becomes a close without reward, and a load failure becomes a reason string. Close and
 * click-record failures are only logged. The should-methods let every interstitial request and
 * display proceed, and they refuse More Apps requests and displays.
 */
package com.norvomex.adapters;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.norvomex.util.Logger;

class ChartboostInterstitialDelegate extends ChartboostDelegate
{

  private static final String TAG = "Adapter-Chartboost-NonRewarded";
  final ChartboostNonRewardedAdapter adapter;

  ChartboostInterstitialDelegate(final ChartboostNonRewardedAdapter adapter)
  {
    super();
    this.adapter = adapter;
  }

  @Override
  public void didDisplayInterstitial(String location)
  {
    Logger.debug(TAG, "didDisplayInterstitial()");
    adapter.notifyShown();
  }

  @Override
  public void didCacheInterstitial(String location)
  {
    Logger.debug(TAG, "didCacheInterstitial()");
    adapter.notifyLoaded();
  }

  @Override
  public void didFailToLoadInterstitial(final String location, final CBError.CBImpressionError error)
  {
    Logger.debug(TAG, "didFailToLoadInterstitial()");
    // NO_AD_FOUND is reported as "no-fill". Every other impression error becomes "other", so the
    // adapter cannot tell those errors apart.
    adapter.notifyLoadFailed(error == CBError.CBImpressionError.NO_AD_FOUND ? "no-fill" : "other");
  }

  @Override
  public void didDismissInterstitial(String location)
  {
    Logger.debug(TAG, "didDismissInterstitial()");
    // The dismiss callback, not the close callback, sends the close notification. False marks that
    // an interstitial grants no reward.
    adapter.notifyClosed(false);
  }

  @Override
  public void didCloseInterstitial(String location)
  {
    Logger.debug(TAG, "didCloseInterstitial()");
  }

  @Override
  public void didClickInterstitial(String location)
  {
    Logger.debug(TAG, "didClickInterstitial()");
    adapter.notifyClicked();
  }

  @Override
  public void didFailToRecordClick(String location, CBError.CBClickError error)
  {
    Logger.debug(TAG, "didFailToRecordClick()");
  }

  @Override
  public boolean shouldDisplayInterstitial(String location)
  {
    Logger.debug(TAG, "shouldDisplayInterstitial()");
    return true;
  }
  
  @Override
  public boolean shouldRequestInterstitial(String location)
  {
    Logger.debug(TAG, "shouldRequestInterstitial()");
    return true;
  }
  
  @Override
  public boolean shouldDisplayMoreApps(String location)
  {
	  Logger.debug(TAG, "shouldDisplayMoreApps()");
	  return false;
  }
  
  @Override
  public boolean shouldRequestMoreApps(String location)
  {
	  Logger.debug(TAG, "shouldRequestMoreApps()");
	  return false;
  }
  
  

}
