/*
 * Loads a Facebook native ad and renders it with the SDK's NativeAdView template into a container
 * the caller supplies. load() initializes the Facebook SDK, resolves the placement id and starts a
 * NativeAd load with this adapter as listener. SDK callbacks then report loaded, failed, clicked
 * and displayed. Showing goes through showAd with a map of views, while show() and release() do
 * nothing. When the base adapter's isFailed() is true, the placement id comes from a test-device
 * path instead of the config.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import java.util.Map;

import org.json.JSONObject;

public class FacebookNativeAdapter extends AbstractAdapter<AbstractAd.AdConfig> implements NativeAdListener {

    private static final String logTag = Logger.tagFor(FacebookNativeAdapter.class);
    private NativeAd nativeAd;

    public FacebookNativeAdapter(Context context, String adapterId, AdType adType) {
        super(context, adapterId, adType);
    }

    /**
     * Returns null when no hash has been stored under "deviceIdHash".
     */
    public static String getDeviceIdHash(Context context) {
        // Reads the private "FBAdPrefs" preferences of the given context.
        SharedPreferences prefs = context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE);
        return prefs.getString("deviceIdHash", null);
    }

    @Override
    public String getPlacementId() {
        String id;
        // With isFailed() false, the configured placement is returned as it is. Otherwise a stored
        // device hash, if there is one, is added as a Facebook test device and the literal "fb_id"
        // is returned, so that branch never returns null.
        if(!super.isFailed()){
            id =  ((FacebookNativeSettings) getConfig()).placementId;
        } else {
            Logger.info(logTag,"getPlacementId test");
            id = getDeviceIdHash(getContext());
            Logger.info(logTag,"id = %s",id);
            if (id != null) {
                Logger.info(logTag,"addTestDeviceID");
                AdSettings.addTestDevice(id);
            }
            id = "fb_id";
        }
        return id;
    }

    @Override
    public void onAdClicked(Ad ad) {
        notifyClicked();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (nativeAd != null) {
            nativeAd.unregisterView();
        }
        notifyLoaded();
    }

    /**
     * Native ad failed to load.
     *
     * @param ad    Ad that failed to load.
     * @param error Error that occurred loading the ad.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        Logger.info(logTag,"onAdError: %s", error.getErrorMessage());
        notifyLoadFailed("no-fill");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        super.notifyDisplayed();
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Logger.info(logTag,"Native ad finished downloading all assets");
    }


    /**
     * Implement this method to load the AdProvider.
     *
     * @param activity Activity passed by the SDK.
     */
    @Override
    public void load(Activity activity) {
        FacebookInitializer.getInstance().initialize(activity);

        // getPlacementId() runs twice in load(), so in the isFailed() branch the test-device
        // registration and its logs happen twice per load.
        if (getPlacementId() == null) {
            Logger.error(logTag, "Missing id for Ivy Facebook ads");
            super.notifyLoadFailed("other");
            return;
        }

        // Uses the application context rather than the activity for the NativeAd.
        nativeAd = new NativeAd(activity.getApplicationContext(), getPlacementId());
        nativeAd.setAdListener(this);

        nativeAd.loadAd();
    }

    @Override
    protected FacebookNativeSettings createSettings() {
        return new FacebookNativeSettings();
    }

    @Override
    public boolean showAd(Activity activity, Map<String, View> nativeAdViews) {
        if (nativeAd == null) {
            notifyShowFailed();
            return false;
        }

        // The map must hold a ViewGroup under "NativeAdsContainerView": a missing entry throws a
        // NullPointerException, and any other view type throws a ClassCastException. The rendered
        // view fills the width and wraps its height.
        View adView = NativeAdView.render(activity, nativeAd);
        ((ViewGroup) nativeAdViews.get("NativeAdsContainerView")).addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        notifyDisplayed();
        return true;
    }

    @Override
    public void release() {
    }

    @Override
    public void show(Activity activity) {

    }

    public static class FacebookNativeSettings extends AbstractAd.AdConfig {

        public String placementId;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject json) {
            return parsePlacement(json);
        }

        public FacebookNativeSettings parsePlacement(JSONObject json) {
            placementId = json.optString("placement");
            return this;
        }

        @Override
        protected String describe() {
            return "placement=" + placementId;
        }
    }
}
