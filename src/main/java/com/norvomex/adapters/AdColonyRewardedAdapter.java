/*
 * Adapts AdColony rewarded ads, which AdColony requests as interstitials. load() configures
 * AdColony once per instance and requests an ad for the configured zone. AdColonyRewardedListener
 * stores the filled ad and forwards load, open, click and close events, while
 * AdColonyRewardCallback sets the rewarded flag that the close event reports. show() resets that
 * flag and registers the reward callback before it plays the ad.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyRewardListener;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class AdColonyRewardedAdapter extends AbstractAdapter2<AbstractAd.AdConfig> {

    /**
     * Built once for the class; both AdColony dialogs are off for rewarded plays, unlike in the
     * interstitial adapter.
     */
    private static final AdColonyAdOptions options;

    static {
        options = new AdColonyAdOptions();
        options.enableConfirmationDialog(false);
        options.enableResultsDialog(false);
    }

    private AdColonyInterstitialListener adColonyListener = new AdColonyRewardedListener(this);
    private AdColonyRewardListener rewardCallback = new AdColonyRewardCallback(this);

    private boolean initialized = false;
    /**
     * Written by AdColonyRewardCallback and read by AdColonyRewardedListener.onClosed; it is true
     * only if a reward arrived during the current show.
     */
    boolean rewarded = false;

    AdColonyInterstitial rewardedAd;

    public AdColonyRewardedAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected AdColonyRewardedAdapter.AdColonyRewardedSettings createSettings() {
        return new AdColonyRewardedAdapter.AdColonyRewardedSettings();
    }

    @Override
    public String getPlacementId() {
        return ((AdColonyRewardedSettings) getConfig()).zone;
    }

    /**
     * Implement this method to show the AdProvider.
     *
     * @param activity Activity passed by the SDK.
     */
    @Override
    public void show(Activity activity) {
        Logger.info("Adapter-AdColony", "[%s]show()", getProviderName());
        // Reset first so a reward from an earlier play is not reported for this one. The reward
        // listener is set on AdColony globally, so rewards go to the adapter that showed last.
        rewarded = false;
        AdColony.setRewardListener(rewardCallback);
        if (rewardedAd != null && !rewardedAd.isExpired()) {
            rewardedAd.show();
        } else {
            notifyShowFailed();
        }
    }

    @Override
    public void pause(Activity activity) {
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
    }

    /**
     * Implement this method to load the AdProvider.
     *
     * @param activity Activity passed by the SDK.
     */
    @Override
    public void load(Activity activity) {
        if (!initialized) {
            AdColonyConfigurator.getInstance().configure(activity);
            initialized = true;
        }
        // Load a rewarded ad for the configured zone.
        AdColony.requestInterstitial(getPlacementId(), adColonyListener, options);
    }

    public static class AdColonyRewardedSettings extends AbstractAd.AdConfig {

        public String zone;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject json) {
            zone = json.optString("zone");
            return this;
        }

        @Override
        protected String describe() {
            return "placement=" + zone;
        }
    }
}
