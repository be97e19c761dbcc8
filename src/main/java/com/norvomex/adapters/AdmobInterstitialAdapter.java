/*
 * Wraps a Google Mobile Ads interstitial behind the adapter's load and show calls, and turns the
 * SDK's listener callbacks into the adapter's notify events. Load must come first. Show works only
 * on the interstitial that the latest load created, and only once the SDK reports it loaded;
 * otherwise it reports a show failure instead of calling the SDK.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

/**
 * AdMob interstitial. Each load builds a new InterstitialAd whose listener reports to this adapter:
 * opening is the show, leaving the app the click, and a load error its mapped label.
 */
public class AdmobInterstitialAdapter extends AbstractAdapter2<AbstractAd.AdConfig> {
    /**
     * Replaced on every load, so a show always uses the latest request; null until the first load.
     */
    private InterstitialAd interstitialAd;

    public AdmobInterstitialAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    public void load(Activity activity) {
        // A new instance per load, with its ad unit and listener set before loadAd; the earlier
        // instance is dropped.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getPlacementId());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Logger.debug("Adapter-Admob-Interstitial", "onAdLoaded()");
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Logger.debug("Adapter-Admob-Interstitial", "errorCode: %s", errorCode);
                // The raw SDK code is stored as an extra before the mapped label is reported, so
                // both are available.
                putExtra("platform_error", String.valueOf(errorCode));
                notifyLoadFailed(AdMobErrorMapper.map(errorCode));
            }

            @Override
            public void onAdOpened() {
                notifyShown();
            }

            @Override
            public void onAdLeftApplication() {
                notifyClicked();
            }

            @Override
            public void onAdClosed() {
                // Interstitials carry no reward, so the close always passes false.
                notifyClosed(false);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show(Activity activity) {
        // Catches a show before any load, and a load that is still pending or has failed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            notifyShowFailed();
        }
    }
}
