/*
 * Adapter for Google Mobile Ads rewarded ads. load creates a RewardedAd for the configured
 * placement and loads it with an empty AdMob extras bundle; results arrive through
 * AdmobRewardedLoadCallback. show clears the reward flag and shows the ad with
 * AdmobRewardedCallback, which sets the flag when a reward is earned and passes it on when the ad
 * closes. The placement comes from the "placement" key of the JSON config.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class AdmobRewardedAdapter extends AbstractAdapter2<AbstractAd.AdConfig> {
    RewardedAd rewardedAd;
    private RewardedAdLoadCallback loadCallback = new AdmobRewardedLoadCallback(this);
    private RewardedAdCallback rewardCallback = new AdmobRewardedCallback(this);
    /**
     * Set by the show callback when the user earns a reward, and read when the ad closes.
     */
    boolean rewarded;
    public AdmobRewardedAdapter(Context ctx, String id, AdType unitType) {
        super(ctx, id, unitType);
        AdMobErrorMapper.getInstance().init(context);
    }

    @Override
    public void show(Activity ctx) {
        Logger.debug("Adapter-Admob-Rewarded", "show()");
        // Cleared first so a reward from an earlier show is not reported when this one closes.
        rewarded = false;
        // rewardedAd is assigned in load, so load must have run before show.
        rewardedAd.show(ctx, rewardCallback);
    }

    @Override
    public String getPlacementId() {
        // Casts getConfig(), so the config must be the type createSettings builds.
        return ((AdmobRewardedConfig) getConfig()).placement;
    }

    @Override
    protected AdmobRewardedConfig createSettings() {
        return new AdmobRewardedConfig();
    }

    @Override
    public void load(Activity ctx) {
        Logger.debug("Adapter-Admob-Rewarded", "fetch()");
        // Each load builds a new RewardedAd, replacing any previous one.
        rewardedAd = new RewardedAd(ctx, getPlacementId());
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtras(new AdMobExtras(new Bundle()));
        rewardedAd.loadAd(builder.build(), loadCallback);
    }

    public static class AdmobRewardedConfig extends AbstractAd.AdConfig {
        public String placement;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject json) {
            readPlacement(json);
            return this;
        }
        public AdmobRewardedConfig readPlacement(JSONObject json) {
            // A missing key does not throw; optString supplies its default instead.
            placement = json.optString("placement");
            return this;
        }

        @Override
        protected String describe() {
            return "placement=" + placement;
        }
    }
}
