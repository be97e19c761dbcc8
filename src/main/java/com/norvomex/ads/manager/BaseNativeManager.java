package com.norvomex.ads.manager;

import android.app.Activity;
import android.os.Handler;

import com.norvomex.ad.model.BaseConfig;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.adapters.AbstractAd;
import com.norvomex.adapters.AdListener2;
import com.norvomex.adevents.AdLoggerBase;
import com.norvomex.ads.analytics.AdAnalytics;
import com.norvomex.ads.api.AdType;
import com.norvomex.ads.tracking.AdRequestTracker;
import com.norvomex.support.provider.ServiceProvider;

import org.json.JSONObject;

/**
 * Base of the managers whose ads show in the game's views: it hears the shown ad, keeps a show
 * asked for before an ad was ready and runs it once one loads.
 */
public abstract class BaseNativeManager<T extends BaseConfig> extends BaseFullscreenManager<T> implements AdListener2 {

  protected boolean displaying;
  private PendingNativeShow pendingShow;

  public BaseNativeManager(Activity activity, ModelCache modelCache, AdRequestTracker adTracker,
      AdAnalytics analytics, Handler handler, Handler workHandler, AdType adType,
      ServiceProvider serviceProvider, AdLoggerBase adEventsLogger) {
    super(activity, modelCache, adTracker, analytics, handler, workHandler, adType, serviceProvider, adEventsLogger);
  }

  /** The show runs once an ad loads; a later request replaces it. */
  protected void queueShow(PendingNativeShow show) {
    pendingShow = show;
  }

  protected void clearAd() {
    currentAdapter = null;
  }

  /** The entry of the manager's provider list for "adsfall", or an empty one. */
  protected JSONObject getSettings() {
    for (JSONObject entry : getAdData()) {
      if ("adsfall".equals(entry.optString("provider"))) {
        return entry;
      }
    }
    return new JSONObject();
  }

  @Override
  public void onFetchSucceeded(AbstractAd ad) {
    super.onFetchSucceeded(ad);
    PendingNativeShow show = pendingShow;
    pendingShow = null;
    if (show != null) {
      show.run();
    }
  }

  @Override
  public void onAdShown(AbstractAd ad) {
    displaying = true;
  }

  @Override
  public void onAdClicked(AbstractAd ad) {
  }

  @Override
  public void onAdClosed(AbstractAd ad, boolean rewarded) {
    displaying = false;
    clearAd();
  }

  @Override
  public void onAdShowFailed(AdType adType) {
    displaying = false;
  }
}
