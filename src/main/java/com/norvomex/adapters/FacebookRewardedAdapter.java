/*
 * Wraps a Facebook rewarded video so its events reach the shared adapter base and a reward
 * decision is made on close. load initializes the Facebook SDK, optionally registers a stored
 * test-device hash, and starts loading a new RewardedVideoAd for the configured placement with
 * this object as listener. The rewardEarned flag ties three calls together: show clears it,
 * onRewardedVideoCompleted sets it, and onRewardedVideoClosed reads and clears it to choose
 * notifyClosed(true) or notifyClosed(false). Load errors are copied into extras before
 * notifyLoadFailed.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class FacebookRewardedAdapter extends AbstractAdapter2<AbstractAd.AdConfig> implements RewardedVideoAdListener {
    /**
     * True only between a completed video and the following close; cleared again by show and by
     * close.
     */
    private boolean rewardEarned;
    private RewardedVideoAd rewardedVideoAd;


    public FacebookRewardedAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected RewardedConfig createSettings() {
        return new RewardedConfig();
    }

    public static String getDeviceIdHash(Context context) {
        SharedPreferences settings = context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE);
        return settings.getString("deviceIdHash", null);
    }

    @Override
    public String getPlacementId() {
        String placementId = ((RewardedConfig) getConfig()).placement;
        return placementId;
    }

    @Override
    public void show(Activity activity) {
        Logger.debug("Facebook", "show()");
        // Cleared before showing so a reward from an earlier ad cannot carry over to this one.
        rewardEarned = false;
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
            // Shown is reported right after show() is called, not from an SDK display callback.
            super.notifyShown();
        } else {
            super.notifyShowFailed();
        }
    }

    @Override
    public boolean isReady() {
        // Requires a created ad that has loaded and has not been invalidated.
        return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated();
    }

    /*
     * RewardedVideoAdListener implementation.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        Logger.debug("Facebook", "onAdLoaded()");
        super.notifyLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Logger.debug("Facebook", "onAdClicked()");
        super.notifyClicked();
    }

    @Override
    public void onRewardedVideoCompleted() {
        Logger.debug("Facebook", "onRewardedVideoCompleted()");
        rewardEarned = true;
    }

    @Override
    public void onRewardedVideoClosed() {
        Logger.debug("Facebook", "onRewardedVideoClosed()");
        // Example: show, then completed, then closed gives notifyClosed(true); closing before
        // completion gives false.
        if (rewardEarned) {
            rewardEarned = false;
            super.notifyClosed(true);
        } else {
            super.notifyClosed(false);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Logger.error("Facebook", "[Facebook] Loading reward ad onError(): %s", adError.getErrorMessage());
        if (adError != null) {
            // The raw code and message are kept as extras alongside the mapped reason.
            putExtra("platform_errorcode", String.valueOf(adError.getErrorCode()));
            putExtra("platform_error", adError.getErrorMessage());
        }

        // NO_FILL maps to "no-fill"; other errors to their numeric code as text.
        super.notifyLoadFailed(adError == AdError.NO_FILL ? "no-fill" : String.valueOf(adError.getErrorCode()));
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger.debug("Facebook", "onLoggingImpression()");
    }

    @Override
    public void load(Activity activity) {
        FacebookInitializer.getInstance().initialize(activity);

        Logger.debug("Facebook", "fetch()");
        if (isTestMode()) {
            String deviceHash = getDeviceIdHash(activity);
            if (deviceHash != null) {
                AdSettings.addTestDevice(deviceHash);
            }
        }

        // Each load makes a fresh ad object, replacing any earlier one.
        rewardedVideoAd = new RewardedVideoAd(activity, getPlacementId());
        rewardedVideoAd.setAdListener(this);
        rewardedVideoAd.loadAd();
    }

    public static class RewardedConfig extends AbstractAd.AdConfig {
        public String placement;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject jsonObj) {
            this.parsePlacement(jsonObj);
            return this;
        }

        public RewardedConfig parsePlacement(JSONObject jsonObj) {
            this.placement = jsonObj.optString("placement");
            return this;
        }

        @Override
        protected String describe() {
            return "placement=" + this.placement;
        }
    }
}
