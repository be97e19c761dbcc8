package com.norvomex.ads.manager;

import android.app.Activity;
import android.os.Handler;

import com.norvomex.ad.model.BaseConfig;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.adapters.AbstractAd;
import com.norvomex.adapters.AdapterRegistry;
import com.norvomex.adevents.AdLoggerBase;
import com.norvomex.ads.analytics.AdAnalytics;
import com.norvomex.ads.api.AdDisplay;
import com.norvomex.ads.api.AdType;
import com.norvomex.ads.tracking.AdRequestTracker;
import com.norvomex.ads.tracking.AdTrackingListener;
import com.norvomex.support.provider.ServiceProvider;
import com.norvomex.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Base of the ad managers. A fetch walks the provider list of the manager's model in order: each
 * entry names a registry adapter of the manager's format ("provider"), which is configured from
 * the entry and loaded; a failure moves on to the next entry, the first load ends the walk.
 */
public abstract class BaseFullscreenManager<T extends BaseConfig> implements AdDisplay, AdTrackingListener {

  private static final String TAG = Logger.tagFor(BaseFullscreenManager.class);
  static Set<AbstractAd> registryAdapters;

  protected final ModelCache modelCache;
  protected final AdRequestTracker adTracker;
  protected final AdAnalytics analytics;
  protected final Handler handler;
  protected final Handler workHandler;
  protected final AdType adType;
  protected final ServiceProvider serviceProvider;
  protected final AdLoggerBase adEventsLogger;
  protected AbstractAd currentAdapter;
  private Activity activity;
  private Map<String, AbstractAd> adapters;
  private List<JSONObject> providers;
  private int nextProvider;

  public BaseFullscreenManager(Activity activity, ModelCache modelCache, AdRequestTracker adTracker,
      AdAnalytics analytics, Handler handler, Handler workHandler, AdType adType,
      ServiceProvider serviceProvider, AdLoggerBase adEventsLogger) {
    this.activity = activity;
    this.modelCache = modelCache;
    this.adTracker = adTracker;
    this.analytics = analytics;
    this.handler = handler;
    this.workHandler = workHandler;
    this.adType = adType;
    this.serviceProvider = serviceProvider;
    this.adEventsLogger = adEventsLogger;
  }

  public abstract List<JSONObject> getAdData();

  public abstract Class<T> getDataType();

  public T getModel() {
    return modelCache.getModel(getDataType());
  }

  protected Activity getActivity() {
    return activity;
  }

  /**
   * The registry's adapters of this manager's format, by provider tag. The registry is loaded once
   * for every manager of the process, as the Chartboost adapters register their delegates when built.
   */
  protected Map<String, AbstractAd> getAdapters() {
    if (adapters == null) {
      adapters = new HashMap<String, AbstractAd>();
      if (registryAdapters == null) {
        registryAdapters = AdapterRegistry.loadAdapters(activity);
      }
      for (AbstractAd adapter : registryAdapters) {
        if (adapter.getAdType() == adType) {
          adapters.put(adapter.getProviderName(), adapter);
        }
      }
    }
    return adapters;
  }

  @Override
  public boolean isReady() {
    return currentAdapter != null && currentAdapter.isReady();
  }

  @Override
  public void fetch(Activity activity) {
    this.activity = activity;
    providers = getAdData();
    nextProvider = 0;
    loadNext();
  }

  private void loadNext() {
    while (nextProvider < providers.size()) {
      JSONObject entry = providers.get(nextProvider++);
      AbstractAd adapter = getAdapters().get(entry.optString("provider"));
      if (adapter == null) {
        Logger.warn(TAG, "%s: no adapter %s", adType, entry.optString("provider"));
        continue;
      }
      adapter.setup(entry);
      adapter.setEventHandler(adEventsLogger);
      currentAdapter = adapter;
      adapter.fetch(activity, this);
      return;
    }
    Logger.info(TAG, "%s: no provider loaded", adType);
  }

  /** A load that ends while no ad is ready (such as the adsfall fallback's) makes its adapter current. */
  @Override
  public void onFetchSucceeded(AbstractAd ad) {
    Logger.debug(TAG, "%s: %s loaded", adType, ad.getProviderName());
    if (!isReady()) {
      currentAdapter = ad;
    }
  }

  @Override
  public void onFetchFailed(AbstractAd ad) {
    if (ad == currentAdapter) {
      loadNext();
    }
  }
}
