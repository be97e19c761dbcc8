/*
 * Holds the process-wide Unity Ads state: placement ids per provider key for rewarded and
 * interstitial ads, and the current listener for each role. initialize() hands Unity Ads the
 * single UnityAdsDispatcher, which reads these maps and listeners to route every event. Placements
 * and listeners must therefore be stored before events can reach an adapter.
 */
package com.norvomex.adapters;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import com.norvomex.ads.api.AdSlot;

import java.util.Map;
import java.util.TreeMap;

class UnityAdsManager {

    private static final UnityAdsManager INSTANCE = new UnityAdsManager();

    /**
     * Keyed case-insensitively, so provider keys "Video" and "video" share one entry and the later
     * put replaces the earlier id.
     */
    final Map<String, String> interstitialPlacements = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, String> rewardedPlacements = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private final IUnityAdsListener dispatcher = new UnityAdsDispatcher(this);
    IUnityAdsListener rewardedListener = null;
    IUnityAdsListener interstitialListener = null;

    private UnityAdsManager() {} //enforced singleton

    static synchronized UnityAdsManager getInstance() {
        return INSTANCE;
    }

    public void initialize(AdSlot adSlot, String gameId, Activity activity) {
        // The fourth argument is Unity Ads' test-mode flag, taken from adSlot.isFailed().
        UnityAds.initialize(activity, gameId, dispatcher, adSlot.isFailed());
    }

    public void putRewardedPlacement(String providerKey, String placementId) {
        rewardedPlacements.put(providerKey, placementId);
    }

    public void putInterstitialPlacement(String providerKey, String placementId) {
        interstitialPlacements.put(providerKey, placementId);
    }

    public synchronized void setRewardedListener(IUnityAdsListener listener) {
        this.rewardedListener = listener;
    }

    /**
     * Replaces any earlier listener; one interstitial listener is kept at a time.
     */
    public synchronized void setInterstitialListener(IUnityAdsListener listener) {
        this.interstitialListener = listener;
    }
}
