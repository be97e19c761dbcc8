/*
 * Rewarded specialisation of BaseFullscreenManager. It passes the REWARDED type and all
 * collaborators straight to the base constructor, exposes the model's providers list as its ad
 * data, and reports RewardedAdData as its data type.
 */
package com.norvomex.ads.manager;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.norvomex.ads.analytics.AdAnalytics;
import com.norvomex.ads.api.AdType;
import com.norvomex.adevents.AdLoggerBase;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.ad.model.RewardedAdData;
import com.norvomex.support.provider.ServiceProvider;
import com.norvomex.ads.tracking.AdRequestTracker;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RewardedAdManager extends BaseFullscreenManager<RewardedAdData> {

  public RewardedAdManager(Activity activity,
                           ModelCache modelCache,
                           AdRequestTracker adTracker,
                           AdAnalytics analytics,
                           Handler handler,
                           Handler workHandler,
                           ServiceProvider serviceProvider,
                           AdLoggerBase adEventsLogger) {
    super(activity, modelCache, adTracker, analytics, handler, workHandler, AdType.REWARDED, serviceProvider, adEventsLogger);
  }

  @Override
  public void reset() {
  }

  @Override
  public List<JSONObject> getAdData() {
    // Returns the model's own providers list rather than a new list, so any change through it
    // alters the model.
    return getModel().providers;
  }

  @Override
  public Class<RewardedAdData> getDataType() {
    return RewardedAdData.class;
  }

  @Override
  public boolean tryShow(Activity activity, Map<String, View> views, Map<String, Object> extras) {
    return false;
  }
}
