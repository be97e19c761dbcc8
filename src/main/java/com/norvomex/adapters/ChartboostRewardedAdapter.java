/*
 * Shows Chartboost rewarded videos for one screen location, using that location's label as the
 * Chartboost location name. The constructor registers a delegate with the shared ChartboostManager
 * for this location. load starts the manager with the parsed app ids and signatures and then
 * caches a video. show plays the video if one is cached and otherwise reports a show failure to
 * the base class.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class ChartboostRewardedAdapter extends AbstractAdapter2<AbstractAd.AdConfig> {
    /**
     * This is set during field initialization, before the constructor body runs, so it already
     * exists when the constructor registers it with the manager.
     */
    private final ChartboostDelegate chartboostDelegate = new RewardedVideoDelegate(this);
    private final ScreenType location;
    private final ChartboostManager manager;
    boolean rewarded;

    public ChartboostRewardedAdapter(Context context, String id, AdType adType, ScreenType location) {
        super(context, id, adType);
        this.location = location;
        manager = ChartboostManager.getInstance();
        manager.addRewardedDelegate(chartboostDelegate, location);
    }

    @Override
    public String getPlacementId() {
        String appSignature = ((ChartboostAdData) getConfig()).appSignatures;
        return "";
    }


    /**
     * Holds the app ids and signatures read from JSON. Missing keys become empty strings because
     * optString is used.
     */
    public static class ChartboostAdData extends AbstractAd.AdConfig {
        public String appIds;
        public String appSignatures;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject data) {
            appIds = data.optString("appIds");
            appSignatures = data.optString("appSignatures");
            return this;
        }

        @Override
        protected String describe() {
            return "appId=" + appIds +
                    ",appSignature=" + appSignatures;
        }
    }

    @Override
    public void show(Activity activity) {
        Logger.debug("Adapter-Chartboost-Rewarded", "show()");
        // Checking for a cached video first means an unready video becomes an immediate show
        // failure through the base class.
        if (Chartboost.hasRewardedVideo(location.getLabel())) {
            Chartboost.showRewardedVideo(location.getLabel());
        } else {
            super.notifyShowFailed();
        }
    }

    @Override
    protected ChartboostAdData createSettings() {
        return new ChartboostAdData();
    }

    @Override
    public void load(Activity activity) {
        Logger.debug("Adapter-Chartboost-Rewarded", "fetch()");
        // The manager is started with the configured app ids, signatures and test flag before the
        // SDK's onStart and the cache request.
        manager.start(activity, isTestMode(), ((ChartboostAdData) getConfig()).appIds, ((ChartboostAdData) getConfig()).appSignatures);
        Chartboost.onStart(activity);
        // An exception while caching is logged and swallowed. load then returns normally and does
        // not report a load failure itself.
        try {
            Chartboost.cacheRewardedVideo(location.getLabel());
        } catch (Exception err) {
            err.printStackTrace();
            Logger.error("Adapter-Chartboost-Rewarded", err.getMessage());
        }

    }
}
