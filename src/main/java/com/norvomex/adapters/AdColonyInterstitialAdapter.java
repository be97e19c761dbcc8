/*
 * Adapts AdColony interstitials to the AbstractAdapter2 lifecycle. load() configures AdColony once
 * per instance and requests an ad for the zone read from the config, passing a listener built
 * around this adapter. show() plays the held interstitial or reports a show failure, and pause()
 * destroys it. The static options turn on AdColony's confirmation and results dialogs for every
 * request this class makes.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class AdColonyInterstitialAdapter extends AbstractAdapter2<AbstractAd.AdConfig> {

    /**
     * Built once when the class loads and shared by all instances; the rewarded adapter keeps its
     * own options with both dialogs turned off.
     */
    private static final AdColonyAdOptions options;
    static {
        options = new AdColonyAdOptions();
        options.enableConfirmationDialog(true);
        options.enableResultsDialog(true);
    }

    /**
     * Package-visible and never assigned inside this class; show() plays it only after something
     * has stored an ad here that has not expired.
     */
    AdColonyInterstitial interstitialAd;
    private boolean initialized = false;
    private AdColonyInterstitialListener adColonyListener = new AdColonyAdListener(this);

    public AdColonyInterstitialAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected AdColonyInterstitialAdapter.AdColonyInterstitialSettings createSettings() {
        return new AdColonyInterstitialSettings();
    }

    @Override
    public boolean isInterstitial() {
        return true;
    }

    @Override
    public String getPlacementId() {
        String zone = ((AdColonyInterstitialSettings) getConfig()).zone;
        return zone;
    }

    /**
     * Implement this method to show the AdProvider.
     *
     * @param activity Activity passed by the SDK.
     */
    @Override
    public void show(Activity activity) {
        Logger.info("Adapter-AdColony", " show()");
        // An expired ad counts as missing, so the caller gets a show failure rather than nothing.
        if (interstitialAd != null && !interstitialAd.isExpired()) {
            interstitialAd.show();
        } else {
            notifyShowFailed();
        }
    }

    /**
     * Implement this method to load the AdProvider.
     *
     * @param activity Activity passed by the SDK.
     */
    @Override
    public void load(Activity activity) {
        // The flag is per adapter instance, so each new instance runs the configurator once, on
        // its first load.
        if (!initialized) {
            AdColonyConfigurator.getInstance().configure(activity);
            initialized = true;
        }

        AdColony.requestInterstitial(getPlacementId(), adColonyListener, options);
    }

    @Override
    public void pause(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public static class AdColonyInterstitialSettings extends AbstractAd.AdConfig {

        public String zone;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject json) {
            // optString gives an empty string when "zone" is absent, so a missing key yields an
            // empty zone rather than null.
            zone = json.optString("zone");
            return this;
        }

        @Override
        protected String describe() {
            return "placement=" + zone;
        }
    }
}
