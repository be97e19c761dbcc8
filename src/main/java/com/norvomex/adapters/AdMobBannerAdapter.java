/*
 * Serves banner ads through Google's PublisherAdView. load builds a new view, sets its ad unit to
 * the placement parsed from JSON into AdMobAdData, attaches a listener, and sends a request that
 * carries network extras and, in test mode, a test device. createView returns the view from the
 * most recent load, so load must run first or createView returns null.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class AdMobBannerAdapter extends AbstractBannerAdapter<AbstractAd.AdConfig> {
    static final String TAG = Logger.tagFor(AdMobBannerAdapter.class);
    PublisherAdView adView;
    private static volatile String testDeviceId;

    public AdMobBannerAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    public View createView() {
        return adView;
    }

    @Override
    public void load(Activity activity) {
        adView = new PublisherAdView(activity);
        adView.setAdUnitId(((AdMobAdData) getConfig()).placement);
        // Auto height selects the larger 728x90 leaderboard size. Otherwise the standard 320x50
        // banner is used.
        adView.setAdSizes(isAutoHeight() ? AdSize.LEADERBOARD : AdSize.BANNER);
        adView.setAdListener(new AdMobBannerListener(this));
        Bundle params = new Bundle();

        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // params goes to the helper before it is wrapped as AdMobExtras, so any entries the helper
        // adds to it are sent with the request.
        AdIdHelper.applyRequestExtras(this, builder, params, getRequestExtras());
        builder.addNetworkExtras(new AdMobExtras(params));

        // In test mode, register this device as a test device
        if (super.isTestMode()) {
            builder.addTestDevice(AdIdHelper.resolveDeviceId(getContext(), testDeviceId));
        }

        adView.loadAd(builder.build());
    }

    @Override
    public String getPlacementId() {
        // In test mode this reports an empty placement id instead of the configured one.
        if (isTestMode()) {
            return "";
        }
        return ((AdMobAdData) getConfig()).placement;
    }

    /**
     * Holds the config for one AdMob placement. load and getPlacementId cast getConfig() to this
     * type, so createSettings must keep returning it.
     */
    public static class AdMobAdData extends AbstractAd.AdConfig {
        public String placement;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject data) {
            return parsePlacement(data);
        }

        public AdMobAdData parsePlacement(JSONObject data) {
            // optString returns an empty string, not null, when the key is missing.
            placement = data.optString("placement");
            return this;
        }

        @Override
        protected String describe() {
            return "placement=" + placement;
        }
    }

    @Override
    protected AdMobAdData createSettings() {
        return new AdMobAdData();
    }

}
