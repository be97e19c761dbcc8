/*
 * A non-rewarded Chartboost interstitial adapter tied to one screen type, whose label is used as
 * the Chartboost location. Construction registers this adapter's delegate with the shared manager.
 * Load starts the SDK from the parsed config if needed and caches an interstitial, and the
 * delegate's callbacks later report the result through the adapter's notify methods. Show displays
 * an ad only when one is already cached for the location.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class ChartboostNonRewardedAdapter extends
    AbstractAdapter2<AbstractAd.AdConfig>
{

  private static final String TAG = "Adapter-Chartboost-NonRewarded";

  private final ScreenType location;
  private final ChartboostManager manager;
  private final ChartboostDelegate delegate;

  /**
   * Holds the config parsed from JSON. When a key is absent, optString gives an empty string, not
   * null.
   */
  public static class ChartboostNonRewardedConfig extends AbstractAd.AdConfig
  {

    public String appId;
    public String appSignature;

    @Override
    public AbstractAd.AdConfig parseConfig(JSONObject json)
    {
      appId = json.optString("appId");
      appSignature = json.optString("appSignature");
      return this;
    }
    
    @Override
    public String toString()
    {
      return "appId=" + appId + ", appSignature=" + appSignature;
    }
    

  }

  public ChartboostNonRewardedAdapter(final Context context, final String slotId,
                                      final AdType adType, final ScreenType screenType)
  {
    super(context, slotId, adType);
    this.delegate = new ChartboostInterstitialDelegate(this);
    this.location = screenType;
    this.manager = ChartboostManager.getInstance();
    // If another adapter already registered for this screen type, this adapter's delegate is not
    // stored.
    this.manager.addInterstitialDelegate(this.delegate, this.location);
    
  }

  @Override
  protected ChartboostNonRewardedConfig createSettings()
  {
    return new ChartboostNonRewardedConfig();
  }
  
  @Override
  public String getPlacementId()
  {
  	String appSignature = ((ChartboostNonRewardedConfig) getConfig()).appSignature;
	  return "";
  }  

  @Override
  public void load(final Activity activity)
  {
    Logger.debug(TAG, "fetch()");
    this.manager.start(activity, isTestMode(), ((ChartboostNonRewardedConfig) getConfig()).appId,
         ((ChartboostNonRewardedConfig) getConfig()).appSignature);
    // onStart and cacheInterstitial run on every load, while manager.start only takes effect on
    // the first call.
    Chartboost.onStart(activity);
    Chartboost.cacheInterstitial(this.location.getLabel());
  }

  @Override
  public void show(final Activity activity)
  {
    Logger.debug(TAG, "show()");
    if (Chartboost.hasInterstitial(this.location.getLabel()))
    {
      Chartboost.showInterstitial(this.location.getLabel());
    }
    else
    {
      // When no ad is cached for the location, a show failure is reported instead of calling
      // showInterstitial.
      super.notifyShowFailed();
    }
  }

}
