/*
 * Shows a Facebook native ad laid out as a banner. load() initializes the Facebook SDK, inflates a
 * reusable banner container on first use and starts a new NativeAd load with this adapter as
 * listener; onAdLoaded and onError report the outcome. show() fills the container's native layout
 * through inflateAd, which binds the ad's text, CTA and icon and registers clicks, then reports
 * the banner as displayed. createView() hands the container to the base banner class, so it
 * returns null until the first load.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import res.R;

public class FacebookBannerAdapter2 extends AbstractBannerAdapter<AbstractAd.AdConfig> implements NativeAdListener {

    private static final String logTag = Logger.tagFor(FacebookBannerAdapter.class);
    private NativeAd nativeAd;
    private ViewGroup bannerContainer;
    /**
     * The view inflated by the latest show; each show replaces it.
     */
    private View adView;

    public FacebookBannerAdapter2(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected FacebookBannerSettings createSettings() {
        return new FacebookBannerSettings();
    }

    @Override
    public View createView() {
        return bannerContainer;
    }

    @Override
    public void load(Activity activity) {
        FacebookInitializer.getInstance().initialize(activity);

        // Registers a fixed test device id with the Facebook SDK, only when the adapter is in test
        // mode.
        if (this.isTestMode()) {
            AdSettings.addTestDevice("4f6a424b-1dab-4b56-b05f-6ec6a882facb");
        }
        final String adId = getPlacementId();

        if (adId == null) {
            Logger.error(logTag, "Missing id for Ivy Facebook ads");
            super.notifyLoadFailed("other");
            return;
        }

        if (bannerContainer == null) {
            // Inflated only once, with the base class's container as layout parent but not
            // attached, so later loads reuse the same container and its views.
            bannerContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.facebook_native_ad_banner, container, false);
        }

        try {
            // Each load makes a fresh NativeAd that replaces the one from the previous load.
            // Exceptions thrown while creating or loading it are printed, and no failure is
            // reported.
            nativeAd = new NativeAd(activity, adId);
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getHeight() {
        // With auto height on, UNSET_VALUE is returned so the base class does not fix the banner
        // height.
        return isAutoHeight() ? UNSET_VALUE : super.getHeight();
    }

    @Override
    public String getPlacementId() {

        String id = ((FacebookBannerSettings) getConfig()).placementId;
        return id;
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);

        // Both fields stay null until load() has run, so showing before any load reports a show
        // failure.
        if (nativeAd == null || bannerContainer == null) {
            notifyShowFailed();
        } else {
            NativeAdLayout adContainer = bannerContainer.findViewById(R.id.native_banner_ad_container);
            inflateAd(activity, adContainer, nativeAd);

            // Display is reported here, after binding, because onLoggingImpression does nothing.
            notifyDisplayed();
        }
    }

    private void inflateAd(Activity activity, NativeAdLayout nativeAdLayout, NativeAd nativeAd) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each show inflates a new ad view and puts it in place of the views of earlier shows.
        adView = inflater.inflate(R.layout.native_banner_ad, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Create a CTA button with information from the ad
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's layout space, so the banner layout does not shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }


    @Override
    public void onAdClicked(Ad ad) {
        notifyClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (nativeAd != null) {
            // Clears any view registration on the held ad before the fill is reported; show()
            // later registers fresh views through inflateAd.
            nativeAd.unregisterView();
        }
        notifyLoaded();
    }

    /**
     * Native ad failed to load.
     *
     * @param ad    Ad that failed to load.
     * @param error Error that occurred loading the ad.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        Logger.info(logTag,"onAdError: %s", error.getErrorMessage());
        // Every error maps to "no-fill"; the SDK message is only logged.
        notifyLoadFailed("no-fill");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Logger.info(logTag,"onMediaDownloaded");
    }

    public static class FacebookBannerSettings extends AbstractAd.AdConfig {

        public String placementId;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject json) {
            return parsePlacement(json);
        }

        public FacebookBannerSettings parsePlacement(JSONObject json) {
            // optString yields an empty string when "placement" is missing.
            placementId = json.optString("placement");
            return this;
        }

        @Override
        protected String describe() {
            return "placement=" + placementId;
        }
    }
}
