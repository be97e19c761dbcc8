/*
 * Runs AppLovin interstitials. Load asks the SDK's ad service for the next interstitial with this
 * adapter as listener, adReceived stores the ad, and show renders that stored ad in a dialog with
 * this adapter as display listener. Display and hide callbacks become the shown and non-rewarded
 * close notifications. The SDK is created once, on the first load, from the sdkKey in
 * AppLovinSettings, a type the banner and rewarded adapters also use.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.norvomex.ads.api.AdType;

import org.json.JSONObject;

/**
 * AppLovin interstitial adapter on the SDK made by AppLovinSdkFactory at the first load. A load
 * failure is reported with AppLovinSdkFactory's label for the error code.
 */
public class AppLovinInterstitialAdapter extends AbstractAdapter2<AbstractAd.AdConfig>
    implements AppLovinAdLoadListener, AppLovinAdDisplayListener {

    /**
     * Created at the first load and reused by later loads and by the dialog in show.
     */
    private AppLovinSdk sdk;
    /**
     * The ad from the latest adReceived; null before any arrives and after each show.
     */
    private AppLovinAd loadedAd;

    public AppLovinInterstitialAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected AppLovinSettings createSettings() {
        return new AppLovinSettings();
    }

    @Override
    public void load(Activity activity) {
        if (sdk == null) {
            // Only the first load reads sdkKey; later loads reuse this SDK.
            sdk = AppLovinSdkFactory.createSdk(this, ((AppLovinSettings) getConfig()).sdkKey);
        }
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
    }

    @Override
    public void show(Activity activity) {
        if (loadedAd == null) {
            notifyShowFailed();
            return;
        }
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk, activity);
        dialog.setAdDisplayListener(this);
        dialog.showAndRender(loadedAd);
        // Cleared right after rendering, so each loaded ad is shown at most once and a second show
        // without a new load fails.
        loadedAd = null;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        loadedAd = ad;
        notifyLoaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        notifyLoadFailed(AppLovinSdkFactory.mapErrorCode(errorCode));
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        notifyShown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        // Interstitials carry no reward, so the close passes false.
        notifyClosed(false);
    }

    /** The provider entry's placement and the AppLovin SDK key. */
    public static class AppLovinSettings extends AbstractAd.AdConfig {

        /**
         * Read from "sdkKey"; optString gives an empty string when the key is missing.
         */
        public String sdkKey;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject json) {
            // The base parse runs first so the common fields are set before the key is added.
            super.parseConfig(json);
            sdkKey = json.optString("sdkKey");
            return this;
        }
    }
}
