/*
 * Wraps a Facebook interstitial so it reports to the shared adapter base. load initializes the
 * Facebook SDK, optionally registers a stored test-device hash, then builds a new InterstitialAd
 * for the configured placement with this object as listener and starts loading. The SDK callbacks
 * are translated into the base class's notifyLoaded, notifyShown, notifyClicked, notifyClosed and
 * notifyLoadFailed calls. The placement comes from the JSON config parsed by InterstitialConfig,
 * and the interstitialAd field is shared between load, show and isReady.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class FacebookInterstitialAdapter extends AbstractAdapter2<AbstractAd.AdConfig>
        implements InterstitialAdListener {

    private static final String LOG_TAG = Logger.tagFor(FacebookInterstitialAdapter.class);

    /**
     * Replaced by each load call and null until the first one, so show must follow a load.
     */
    private InterstitialAd interstitialAd;


    public FacebookInterstitialAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    /**
     * Reads the hash stored under "deviceIdHash" in the "FBAdPrefs" preferences; returns null when
     * none is stored.
     */
    public static String getDeviceIdHash(Context context) {
        SharedPreferences settings = context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE);
        return settings.getString("deviceIdHash", null);
    }

    @Override
    protected InterstitialConfig createSettings() {
        return new InterstitialConfig();
    }

    public String getPlacementId() {
        String id = ((InterstitialConfig) getConfig()).placement;
        return id;
    }

    public String getAdUnitId() {
        String placementId = ((InterstitialConfig) getConfig()).placement;
        return placementId;
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            super.notifyShowFailed();
        }
    }

    @Override
    public boolean isReady() {
        // Ready only when an ad exists, has finished loading and has not been invalidated by the
        // SDK.
        return interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated();
    }

    /*
     * Interstitial Ad Listener implementation.
     */

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Logger.debug(LOG_TAG, "onInterstitialDisplayed()");
        super.notifyShown();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Logger.debug(LOG_TAG, "onInterstitialDismissed()");
        // An interstitial carries no reward, so close is always reported with false.
        super.notifyClosed(false);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Logger.debug(LOG_TAG, "adError: %s", adError.getErrorMessage());

        // NO_FILL becomes "no-fill"; any other error is reported as its numeric code in text form.
        notifyLoadFailed(adError == AdError.NO_FILL ? "no-fill" : String.valueOf(adError.getErrorCode()));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.debug(LOG_TAG, "onAdLoaded()");
        notifyLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Logger.debug(LOG_TAG, "onAdclicked()");
        super.notifyClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger.debug(LOG_TAG, "onLoggingImpression");
    }

	@Override
	public void load(Activity activity) {
		FacebookInitializer.getInstance().initialize(activity);

		// The test device is added only in test mode and only when a hash is stored.
		if (isTestMode()) {
			String deviceHash = getDeviceIdHash(activity);
			if (deviceHash != null) {
				AdSettings.addTestDevice(deviceHash);
			}
		}
		interstitialAd = new InterstitialAd(activity, getPlacementId());
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	}

    public static class InterstitialConfig extends AbstractAd.AdConfig {
        public String placement;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject jsonObj) {
            this.parsePlacement(jsonObj);
            return this;
        }

        public InterstitialConfig parsePlacement(JSONObject jsonObj) {
            this.placement = jsonObj.optString("placement");
            return this;
        }

        @Override
        protected String describe() {
            return "placement=" + this.placement;
        }
    }

}
