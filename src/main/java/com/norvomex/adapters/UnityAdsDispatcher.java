/*
 * Routes every Unity Ads event from the single listener registered by UnityAdsManager to the
 * rewarded or interstitial listener held by that manager. A placement id is matched against the
 * ids stored in the manager's rewarded and interstitial maps. Rewarded is checked first, so an id
 * found in both maps goes only to the rewarded listener. Events for unmatched ids, or for a role
 * with no listener set, are dropped, except readiness, which is logged as a banner.
 */
package com.norvomex.adapters;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import com.norvomex.util.Logger;

/**
 * The one IUnityAdsListener given to Unity Ads. It sends each event to the rewarded or
 * interstitial listener according to the placement id.
 */
class UnityAdsDispatcher implements IUnityAdsListener {

    final UnityAdsManager manager;

    UnityAdsDispatcher(UnityAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        // For example, if "video" was stored with putRewardedPlacement, a ready event for "video"
        // reaches only rewardedListener.
        if (isRewardedPlacement(placementId)) {
            if (manager.rewardedListener != null) {
                manager.rewardedListener.onUnityAdsReady(placementId);
            }
        } else if (isInterstitialPlacement(placementId)) {
            if (manager.interstitialListener != null) {
                manager.interstitialListener.onUnityAdsReady(placementId);
            }
        } else {
            Logger.info("UnityAds", "Banner " + placementId + " is ready");
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        if (isRewardedPlacement(placementId)) {
            if (manager.rewardedListener != null) {
                manager.rewardedListener.onUnityAdsStart(placementId);
            }
        } else if (isInterstitialPlacement(placementId)) {
            if (manager.interstitialListener != null) {
                manager.interstitialListener.onUnityAdsStart(placementId);
            }
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if (isRewardedPlacement(placementId)) {
            if (manager.rewardedListener != null) {
                manager.rewardedListener.onUnityAdsFinish(placementId, finishState);
            }
        } else if (isInterstitialPlacement(placementId)) {
            if (manager.interstitialListener != null) {
                manager.interstitialListener.onUnityAdsFinish(placementId, finishState);
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        // Errors carry no placement id, so they are logged and forwarded to neither listener.
        Logger.error("UnityAds", "Error: %s msg: %s", unityAdsError, message);
    }

    public boolean isInterstitialPlacement(String placementId) {
        // containsValue compares the stored placement ids with equals. The maps' case-insensitive
        // order applies to keys only, so the id must match exactly.
        return manager.interstitialPlacements.containsValue(placementId);
    }

    public boolean isRewardedPlacement(String placementId) {
        return manager.rewardedPlacements.containsValue(placementId);
    }
}
