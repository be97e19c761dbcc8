/*
 * Shows Unity Ads banners through the base banner adapter. Unity Ads is initialized through the
 * shared UnityAdsManager on the first onResume. load() asks UnityBanners for a banner only when
 * the placement reports ready, and registers this adapter as the banner listener. The loaded view
 * arrives in onUnityBannerLoaded and createView() hands it to the base class; the other callbacks
 * report click, display, close and errors, and an unload drops the view.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import com.norvomex.ads.api.AdType;
import com.norvomex.util.Logger;

import org.json.JSONObject;

public class UnityBannerAdapter extends AbstractBannerAdapter<AbstractAd.AdConfig> implements IUnityBannerListener {

    private final UnityAdsManager adsManager = UnityAdsManager.getInstance();
    /**
     * Per instance, so each banner adapter calls initialize once, on its first resume.
     */
    private boolean initialized = false;

    private View bannerView;

    public UnityBannerAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    protected UnityBannerSettings createSettings() {
        return new UnityBannerSettings();
    }

    /**
     * Initializes Unity Ads once when the activity resumes.
     *
     * @param activity Activity passed by the SDK.
     */
    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);

        if(!initialized) {
            adsManager.initialize(this, getGameId(), activity);
            initialized = true;
        }
    }

    public String getGameId() {
        return ((UnityBannerSettings) getConfig()).gameId;
    }

    @Override
    public String getPlacementId() {
        return ((UnityBannerSettings) getConfig()).placement;
    }

    @Override
    public int getHeight() {
        // Returns the screen width in density-independent pixels, truncated; for example, 1080 px
        // at density 3.0 gives 360.
        Display display = hostActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float screenWidth = outMetrics.widthPixels;
        float density = outMetrics.density;
        float dpWidth  = screenWidth / density;

        return (int) (dpWidth);

    }

    @Override
    public View createView() {
        return bannerView;
    }

    @Override
    public void load(Activity activity) {
        Logger.info("Unity-Banner", "Fetch unity banners");
        // Cleared first so createView() returns null until a new banner arrives.
        bannerView = null;

        // A load made before Unity Ads has initialized, or while the placement is not ready, fails
        // at once with "error" instead of waiting.
        if (UnityAds.isReady(getPlacementId())) {
            Logger.info("Unity-Banner", "Unityplacement is ready, load it");

            UnityBanners.loadBanner(activity, getPlacementId());
            // The banner listener is set on UnityBanners itself, so banner callbacks go to the
            // adapter that loaded last.
            UnityBanners.setBannerListener(this);
        } else {
            notifyLoadFailed("error");
        }
    }

    @Override
    public void onUnityBannerClick(final String placementId) {
        Logger.info("Unity-Banner", "onUnityBannerShow");
        notifyClicked();
    }

    @Override
    public void onUnityBannerError(final String placementId) {
        Logger.info("Unity-Banner", "onUnityBannerError: " + placementId);
        // The placement id itself is passed as the failure reason.
        notifyLoadFailed(placementId);
    }

    @Override
    public void onUnityBannerHide(final String placementId) {
        Logger.info("Unity-Banner", "onUnityBannerHide");
        notifyClosed(false);
    }

    @Override
    public void onUnityBannerLoaded(final String placementId, final View view) {
        Logger.info("Unity-Banner", "Unity banner loaded");

        bannerView = view;

        // A loaded callback without a view counts as a failed load with reason "ADVIEW_NULL".
        if (bannerView != null) {
            notifyLoaded();
        } else {
            notifyLoadFailed("ADVIEW_NULL");
        }

    }

    @Override
    public void onUnityBannerShow(final String placementId) {
        Logger.info("Unity-Banner", "onUnityBannerShow");
        notifyDisplayed();
    }

    @Override
    public void onUnityBannerUnloaded(String placementId) {
        Logger.info("Unity-Banner", "Unity banner unloaded");
        bannerView = null;
    }

    public static class UnityBannerSettings extends AbstractAd.AdConfig {

        public String gameId;
        public String placement;

        @Override
        public AbstractAd.AdConfig parseConfig(JSONObject json) {
            // optString yields empty strings for missing "gameId" or "placement" keys.
            gameId = json.optString("gameId");
            placement = json.optString("placement");

            return this;
        }

        @Override
        protected String describe() {
            return "placement=" + placement + ", gameId=" + gameId;
        }
    }
}
