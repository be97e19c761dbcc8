/*
 * Loads and shows IronSource rewarded videos in manual-load mode. The first load initializes
 * IronSource for REWARDED_VIDEO. Each load then registers this adapter as the manual-load listener
 * and requests a video. During a show, show resets the rewarded flag, onRewardedVideoAdRewarded
 * sets it, and onRewardedVideoAdClosed reports the close with it.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;
import com.norvomex.ads.api.AdType;

/**
 * IronSource rewarded adapter, loading rewarded videos manually. The reward moves to the close
 * through the rewarded field, which each show resets.
 */
public class IronSourceRewardedAdapter extends AbstractAdapter2<AbstractAd.AdConfig> implements RewardedVideoManualListener {

    /**
     * Per instance, so each rewarded adapter object initializes once.
     */
    private boolean initialized = false;
    /**
     * Package-visible flag carrying the reward from its callback to the close.
     */
    boolean rewarded = false;

    public IronSourceRewardedAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected IronSourceInterstitialAdapter.IronSourceSettings createSettings() {
        return new IronSourceInterstitialAdapter.IronSourceSettings();
    }

    @Override
    public void load(Activity activity) {
        if (!initialized) {
            IronSourceManager.initialize(this, activity,
                ((IronSourceInterstitialAdapter.IronSourceSettings) getConfig()).appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
            initialized = true;
        }
        // Set before each request so this load's ready or failure events reach this adapter.
        IronSource.setManualLoadRewardedVideo(this);
        IronSource.loadRewardedVideo();
    }

    @Override
    public void show(Activity activity) {
        // Reset before showing so only a reward earned in this show counts.
        rewarded = false;
        IronSource.showRewardedVideo(getPlacementId());
    }

    @Override
    public void onRewardedVideoAdReady() {
        notifyLoaded();
    }

    @Override
    public void onRewardedVideoAdLoadFailed(IronSourceError error) {
        notifyLoadFailed(error.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdOpened() {
        notifyShown();
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A reward callback followed by a close gives notifyClosed(true); a close without it gives
        // false.
        notifyClosed(rewarded);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        // Reports the show failure only; no close follows from this path.
        notifyShowFailed();
    }
}
