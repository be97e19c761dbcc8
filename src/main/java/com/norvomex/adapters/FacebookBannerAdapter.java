/*
 * Loads and serves Facebook Audience Network banners: load builds a fresh AdView for the
 * configured placement, the adapter itself listens for that view's events and turns them into
 * load, failure and click notifications, and createView hands out the view. The placement comes
 * from FacebookSettings parsed from the JSON config, and the height picks between the 50-high and
 * 90-high banner sizes.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.norvomex.adapters.AbstractAd.AdConfig;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class FacebookBannerAdapter extends AbstractBannerAdapter<AdConfig>
		implements com.facebook.ads.AdListener {

  private AdView adView;

	public FacebookBannerAdapter(Context context, String id, AdType adType) {
		super(context, id, adType);
	}
	
	public String getPlacement() {
		// The cast holds because createSettings supplies a FacebookSettings instance.
		return ((FacebookSettings)getConfig()).placement;
	}

	public static String getDeviceIdHash(Context context) {
		// Returns null when the preference has never been written.
		SharedPreferences shared = context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE);
		return (shared.getString("deviceIdHash", null));
	}
	
	@Override
	public View createView() {
		// Null until load has run.
		return adView;
	}
	
	@Override
	public int getHeight() {
		// With smart banners enabled the height is left unset, so load never picks the 90-high
		// size.
		if(isSmartBannerEnabled()) return AbstractBannerAdapter.UNSET_VALUE;
		else return super.getHeight();
	}

  @Override
  protected FacebookSettings createSettings() {
    return new FacebookSettings();
  }
	
	@Override
	public String getPlacementId() {
		final String placementId = ((FacebookSettings)getConfig()).placement;
		return placementId;
	}

  @Override
  public void onAdClicked(Ad ad) {
    Logger.debug("Facebook-Banner", "onAdClicked");
    super.notifyClicked();
  }

  @Override
  public void onAdLoaded(Ad ad) {
    Logger.debug("Facebook-Banner", "onAdLoaded");

    super.notifyLoaded();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // Only NO_FILL maps to 'no-fill'; every other error is reported as 'other'.
    super.notifyLoadFailed(adError == AdError.NO_FILL ? "no-fill" : "other");
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    Logger.debug("Facebook-Banner", "onLoggingImpression");
  }

  public static class FacebookSettings extends AdConfig {
    public String placement;

    @Override
    public AdConfig parseConfig(JSONObject json) {
      parsePlacement(json);
      return this;
    }

    public FacebookSettings parsePlacement(JSONObject json) {
      placement = json.optString("placement");
      return this;
    }

    @Override
    protected String describe() {
      return "placement=" + placement;
    }
  }

  @Override
  public void load(final Activity activity) {
    FacebookInitializer.getInstance().initialize(activity);
    // A test device is registered only in test mode and only when a stored hash exists.
    if(isTestMode()){
      final String deviceIdHash = getDeviceIdHash(activity);
      if (deviceIdHash != null) {
        AdSettings.addTestDevice(deviceIdHash);
      }
    }

    // The previous view is destroyed before a new one replaces it, so repeated loads keep just one
    // live AdView.
    if(adView != null) {
      adView.destroy();
      adView = null;
    }
    // A height of 90 selects the 90-high banner. Any other value, including UNSET_VALUE, gets the
    // 50-high one.
    final AdSize adSize = (getHeight() == 90) ?
            AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
    adView = new AdView(activity, getPlacement(), adSize);
    // The listener is attached before loadAd so that no load callback is missed.
    adView.setAdListener(this);
    adView.loadAd();
  }
}
