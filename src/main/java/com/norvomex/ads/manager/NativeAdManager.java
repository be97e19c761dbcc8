/*
 * Native-ad manager on top of BaseNativeManager. tryShow shows through the current adapter when an
 * ad is ready; otherwise it queues a PendingNativeShow and returns false. reset releases and
 * clears the ad only when nothing is displaying. loadFallback fetches through the adapter
 * registered as "adsfall", if there is one.
 */
package com.norvomex.ads.manager;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.norvomex.adapters.AbstractAdapter;
import com.norvomex.adapters.AdsfallNativeAdapter;
import com.norvomex.ads.analytics.AdAnalytics;
import com.norvomex.ads.api.AdType;
import com.norvomex.adevents.AdLoggerBase;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.ad.model.NativeAdConfig;
import com.norvomex.support.provider.ServiceProvider;
import com.norvomex.ads.tracking.AdRequestTracker;
import com.norvomex.ads.tracking.AdTrackingListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdManager extends BaseNativeManager<NativeAdConfig> {

  public NativeAdManager(Activity activity,
                         ModelCache modelCache,
                         AdRequestTracker adTracker,
                         AdAnalytics analytics,
                         Handler handler,
                         Handler workHandler,
                         ServiceProvider serviceProvider,
                         AdLoggerBase adEventsLogger) {
    super(activity, modelCache, adTracker, analytics, handler, workHandler, AdType.NATIVE_AD, serviceProvider, adEventsLogger);
  }

  @Override
  public boolean tryShow(Activity activity, Map<String, View> container, Map<String, Object> extras) {
    // When no ad is ready, the request is queued with the activity and container instead of being
    // dropped; extras are not queued.
    if (!isReady()) {
      queueShow(new PendingNativeShow(this, activity, container));
      return false;
    }

    // currentAdapter must be an AbstractAdapter for this cast; the adapter's own show result is
    // returned to the caller.
    return ((AbstractAdapter) currentAdapter).show(activity, container, this);
  }

  @Override
  public void reset() {
    // The adapter's ad is released only when it is not displaying.
    if (!displaying && isReady()) {
      ((AbstractAdapter) currentAdapter).release();
    }

    if (!displaying && isReady()) {
      clearAd();
    }
  }

  @Override
  public List<JSONObject> getAdData() {
    // Returns the model's own providers list rather than a new list, so any change through it
    // alters the model.
    return getModel().providers;
  }

  @Override
  public Class<NativeAdConfig> getDataType() {
    return NativeAdConfig.class;
  }

  protected void loadFallback(AdTrackingListener callback) {
    // Looks up the adapter stored under "adsfall"; if that entry exists, the cast requires it to
    // be an AdsfallNativeAdapter.
    AdsfallNativeAdapter fallback = (AdsfallNativeAdapter) getAdapters()
        .get("adsfall");

    if (fallback != null) {
      // Settings are applied and prepare runs before fetch, which reports through the given
      // tracking listener. Without the adapter nothing happens and the callback is never invoked.
      fallback.applySettings(getSettings());
      fallback.prepare();
      fallback.fetch(getActivity(), callback);
    }
  }
}
