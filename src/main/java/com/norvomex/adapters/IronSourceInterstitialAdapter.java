/*
 * Maps IronSource's global interstitial API onto the adapter's load and show. Load initializes
 * once, registers this adapter as the listener and requests an interstitial. The listener
 * callbacks become the loaded, load-failed, shown, closed and show-failed notifications.
 * IronSourceSettings carries the appKey for the banner, interstitial and rewarded IronSource
 * adapters.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.norvomex.ads.api.AdType;

import org.json.JSONObject;

/**
 * IronSource interstitial adapter. IronSource is initialized through IronSourceManager on the
 * first load; the SDK's one interstitial listener is this adapter from its latest load on.
 */
public class IronSourceInterstitialAdapter extends AbstractAdapter2<AbstractAd.AdConfig> implements InterstitialListener {

    /**
     * Per-instance flag, so initialization through IronSourceManager runs once per adapter object.
     */
    private boolean initialized = false;

    public IronSourceInterstitialAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected IronSourceSettings createSettings() {
        return new IronSourceSettings();
    }

    @Override
    public void load(Activity activity) {
        if (!initialized) {
            IronSourceManager.initialize(this, activity, ((IronSourceSettings) getConfig()).appKey, IronSource.AD_UNIT.INTERSTITIAL);
            initialized = true;
        }
        // Set on every load, not only the first, so the SDK's callbacks reach this adapter after
        // any of its loads.
        IronSource.setInterstitialListener(this);
        IronSource.loadInterstitial();
    }

    @Override
    public void show(Activity activity) {
        // Shows under the configured placement; a failed show comes back through
        // onInterstitialAdShowFailed.
        IronSource.showInterstitial(getPlacementId());
    }

    @Override
    public void onInterstitialAdReady() {
        notifyLoaded();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        // The SDK's message text is passed on unchanged as the failure reason.
        notifyLoadFailed(error.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened() {
        notifyShown();
    }

    @Override
    public void onInterstitialAdClosed() {
        // Interstitials carry no reward, so the close passes false.
        notifyClosed(false);
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        notifyShowFailed();
    }

    /** The provider entry's placement and the IronSource app key. */
    public static class IronSourceSettings extends AbstractAd.AdConfig {

        /**
         * Read from "appKey" and passed to IronSourceManager.initialize by every IronSource
         * adapter.
         */
        public String appKey;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject json) {
            // The base parse runs first so the common fields are set before appKey.
            super.parseConfig(json);
            appKey = json.optString("appKey");
            return this;
        }
    }
}
