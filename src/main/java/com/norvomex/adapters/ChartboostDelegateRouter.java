/*
 * Receives every Chartboost callback as a single delegate and forwards each one to one of two
 * per-screen delegates held in ChartboostManager's static interstitialDelegates and
 * rewardedDelegates maps. Each override compares the incoming location with the SECOND_CALL label
 * and picks that screen's delegate on an exact match, otherwise the FIRST_CALL delegate.
 * Interstitial and more-apps callbacks use the interstitial map, while rewarded-video callbacks
 * and willDisplayVideo use the rewarded map. Boolean callbacks return the chosen delegate's answer
 * unchanged, so the target delegate decides the SDK's request and display choices.
 */
package com.norvomex.adapters;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

/**
 * Dispatches Chartboost ad callbacks to the {@link ChartboostDelegate} registered for the
 * ad location label ("Settings" goes to the second delegate, anything else to the first).
 */
class ChartboostDelegateRouter extends ChartboostDelegate {
    /**
     * The manager argument is not stored; every lookup below reads ChartboostManager's static
     * maps, so routing depends only on what is registered there at the moment a callback fires.
     */
    ChartboostDelegateRouter(ChartboostManager manager) {
    }

    @Override
    public boolean shouldRequestInterstitial(String location) {
        // equals is called on the constant label, so a null location does not throw and falls
        // through to FIRST_CALL. Matching is exact and case-sensitive: "Settings" routes to
        // SECOND_CALL, while "settings" or "Game Screen" routes to FIRST_CALL.
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            // The result of get is dereferenced directly, so the map must already hold a delegate
            // for this screen type before the SDK calls back.
            return ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).shouldRequestInterstitial(location);
        }
        // Any location other than the SECOND_CALL label, whether the FIRST_CALL label or an
        // unknown one, is answered here.
        return ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).shouldRequestInterstitial(location);
    }

    @Override
    public void didCacheInterstitial(String location) {
        // Void callbacks use the same split as the boolean ones, with an explicit else so exactly
        // one delegate is notified per event.
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).didCacheInterstitial(location);
        } else {
            ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).didCacheInterstitial(location);
        }
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        // The error is passed through untouched, so the receiving delegate sees the SDK's own
        // failure reason.
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).didFailToLoadInterstitial(location, error);
        } else {
            ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).didFailToLoadInterstitial(location, error);
        }
    }

    @Override
    public void didDismissInterstitial(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).didDismissInterstitial(location);
        } else {
            ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).didDismissInterstitial(location);
        }
    }

    @Override
    public void didCloseInterstitial(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).didCloseInterstitial(location);
        } else {
            ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).didCloseInterstitial(location);
        }
    }

    @Override
    public void didClickInterstitial(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).didClickInterstitial(location);
        } else {
            ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).didClickInterstitial(location);
        }
    }

    @Override
    public void didDisplayInterstitial(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).didDisplayInterstitial(location);
        } else {
            ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).didDisplayInterstitial(location);
        }
    }

    /**
     * More-apps queries are answered by the interstitial delegates; there is no separate map for
     * them.
     */
    @Override
    public boolean shouldRequestMoreApps(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            return ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).shouldRequestMoreApps(location);
        }
        return ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).shouldRequestMoreApps(location);
    }

    @Override
    public boolean shouldDisplayMoreApps(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            return ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).shouldDisplayMoreApps(location);
        }
        return ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).shouldDisplayMoreApps(location);
    }

    /**
     * The chosen delegate's return value is handed straight back to the SDK, so each screen
     * decides on its own whether a cached interstitial is shown.
     */
    @Override
    public boolean shouldDisplayInterstitial(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            return ChartboostManager.interstitialDelegates.get(ScreenType.SECOND_CALL).shouldDisplayInterstitial(location);
        }
        return ChartboostManager.interstitialDelegates.get(ScreenType.FIRST_CALL).shouldDisplayInterstitial(location);
    }

    /**
     * Rewarded-video callbacks switch to the rewardedDelegates map but keep the same location
     * test, so one screen can have different delegates for interstitials and for rewarded videos.
     */
    @Override
    public void didCacheRewardedVideo(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.rewardedDelegates.get(ScreenType.SECOND_CALL).didCacheRewardedVideo(location);
        } else {
            ChartboostManager.rewardedDelegates.get(ScreenType.FIRST_CALL).didCacheRewardedVideo(location);
        }
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.rewardedDelegates.get(ScreenType.SECOND_CALL).didFailToLoadRewardedVideo(location, error);
        } else {
            ChartboostManager.rewardedDelegates.get(ScreenType.FIRST_CALL).didFailToLoadRewardedVideo(location, error);
        }
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.rewardedDelegates.get(ScreenType.SECOND_CALL).didDismissRewardedVideo(location);
        } else {
            ChartboostManager.rewardedDelegates.get(ScreenType.FIRST_CALL).didDismissRewardedVideo(location);
        }
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.rewardedDelegates.get(ScreenType.SECOND_CALL).didCloseRewardedVideo(location);
        } else {
            ChartboostManager.rewardedDelegates.get(ScreenType.FIRST_CALL).didCloseRewardedVideo(location);
        }
    }

    @Override
    public void didClickRewardedVideo(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.rewardedDelegates.get(ScreenType.SECOND_CALL).didClickRewardedVideo(location);
        } else {
            ChartboostManager.rewardedDelegates.get(ScreenType.FIRST_CALL).didClickRewardedVideo(location);
        }
    }

    /**
     * The reward amount is forwarded as received; crediting it is left to the target delegate.
     */
    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.rewardedDelegates.get(ScreenType.SECOND_CALL).didCompleteRewardedVideo(location, reward);
        } else {
            ChartboostManager.rewardedDelegates.get(ScreenType.FIRST_CALL).didCompleteRewardedVideo(location, reward);
        }
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.rewardedDelegates.get(ScreenType.SECOND_CALL).didDisplayRewardedVideo(location);
        } else {
            ChartboostManager.rewardedDelegates.get(ScreenType.FIRST_CALL).didDisplayRewardedVideo(location);
        }
    }

    /**
     * As with interstitials, the SDK gets the chosen rewarded delegate's answer unchanged.
     */
    @Override
    public boolean shouldDisplayRewardedVideo(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            return ChartboostManager.rewardedDelegates.get(ScreenType.SECOND_CALL).shouldDisplayRewardedVideo(location);
        }
        return ChartboostManager.rewardedDelegates.get(ScreenType.FIRST_CALL).shouldDisplayRewardedVideo(location);
    }

    /**
     * willDisplayVideo is routed through the rewarded map, so it reaches the rewarded delegates
     * even though its name does not mention rewards.
     */
    @Override
    public void willDisplayVideo(String location) {
        if(ScreenType.SECOND_CALL.getLabel().equals(location)) {
            ChartboostManager.rewardedDelegates.get(ScreenType.SECOND_CALL).willDisplayVideo(location);
        } else {
            ChartboostManager.rewardedDelegates.get(ScreenType.FIRST_CALL).willDisplayVideo(location);
        }
    }

    @Override
    public void didFailToRecordClick(String location, CBError.CBClickError error) {
        // Note: this delegate callback is not location-routed; intentionally a no-op.
    }
}
