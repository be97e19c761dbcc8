/*
 * Runs AppLovin rewarded videos through one incentivized interstitial, created on the first load
 * from the sdkKey via AppLovinSdkFactory and preloaded on every load. Show passes this adapter as
 * both reward and display listener. The rewarded flag needs a set order: show resets it,
 * userRewardVerified sets it, and adHidden reads it to report the close.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.norvomex.ads.api.AdType;

import java.util.Map;

/**
 * AppLovin rewarded adapter on an incentivized interstitial of the SDK made by AppLovinSdkFactory.
 * The verified reward moves to the close through the rewarded field, which each show resets.
 */
public class AppLovinRewardedAdapter extends AbstractAdapter2<AbstractAd.AdConfig>
    implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdRewardListener {

    /**
     * Null until the first load, then reused for every later preload and show.
     */
    private AppLovinIncentivizedInterstitial rewardedAd;
    /**
     * Package-visible; reset at each show so a reward from an earlier show can't carry into the
     * next close.
     */
    boolean rewarded = false;

    public AppLovinRewardedAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected AppLovinInterstitialAdapter.AppLovinSettings createSettings() {
        return new AppLovinInterstitialAdapter.AppLovinSettings();
    }

    @Override
    public void load(Activity activity) {
        if (rewardedAd == null) {
            rewardedAd = AppLovinIncentivizedInterstitial.create(
                AppLovinSdkFactory.createSdk(this, ((AppLovinInterstitialAdapter.AppLovinSettings) getConfig()).sdkKey));
        }
        // The preload result comes back to this adapter through adReceived or failedToReceiveAd.
        rewardedAd.preload(this);
    }

    @Override
    public void show(Activity activity) {
        // Fails without calling the SDK when nothing was created or the preloaded ad is not ready.
        if (rewardedAd == null || !rewardedAd.isAdReadyToDisplay()) {
            notifyShowFailed();
            return;
        }
        rewarded = false;
        // This adapter is the reward listener and the display listener; the null fills the video
        // playback listener slot.
        rewardedAd.show(activity, this, null, this);
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        notifyLoaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        notifyLoadFailed(AppLovinSdkFactory.mapErrorCode(errorCode));
    }

    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        rewarded = true;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        notifyShown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        // A verified reward followed by a hide gives notifyClosed(true); a hide without
        // verification gives false.
        notifyClosed(rewarded);
    }
}
