package com.norvomex.adapters;

import android.content.Context;

import com.unity3d.ads.UnityAds;

import com.norvomex.ads.api.AdType;

/**
 * Unity Ads rewarded adapter: the interstitial adapter on UnityAdsManager's rewarded map and
 * listener. A completed finish is a rewarded close.
 */
public class UnityRewardedAdapter extends UnityInterstitialAdapter {

    public UnityRewardedAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    void register() {
        adsManager.putRewardedPlacement(getProviderName(), getPlacementId());
        adsManager.setRewardedListener(this);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        notifyClosed(finishState == UnityAds.FinishState.COMPLETED);
    }
}
