package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import com.norvomex.ads.api.AdType;

/**
 * Unity Ads interstitial adapter. Its placement goes into UnityAdsManager's non-rewarded
 * ("interstitial") map, so UnityAdsDispatcher hands the placement's ready, start and finish events
 * to the manager's interstitial listener, which the latest load sets to this adapter.
 */
public class UnityInterstitialAdapter extends AbstractAdapter2<AbstractAd.AdConfig> implements IUnityAdsListener {

    final UnityAdsManager adsManager = UnityAdsManager.getInstance();
    private boolean initialized = false;

    public UnityInterstitialAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected UnityBannerAdapter.UnityBannerSettings createSettings() {
        return new UnityBannerAdapter.UnityBannerSettings();
    }

    @Override
    public String getPlacementId() {
        return ((UnityBannerAdapter.UnityBannerSettings) getConfig()).placement;
    }

    void register() {
        adsManager.putInterstitialPlacement(getProviderName(), getPlacementId());
        adsManager.setInterstitialListener(this);
    }

    /**
     * Initializes Unity Ads once per adapter, then asks for the placement; the ready event reports
     * the load.
     */
    @Override
    public void load(Activity activity) {
        register();
        if (!initialized) {
            adsManager.initialize(this, ((UnityBannerAdapter.UnityBannerSettings) getConfig()).gameId, activity);
            initialized = true;
        }
        UnityAds.load(getPlacementId());
    }

    @Override
    public void show(Activity activity) {
        if (UnityAds.isReady(getPlacementId())) {
            UnityAds.show(activity, getPlacementId());
        } else {
            notifyShowFailed();
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        notifyLoaded();
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        notifyShown();
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        notifyClosed(false);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
    }
}
