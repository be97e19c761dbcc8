package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvomex.adevents.AdLoggerBase;
import com.norvomex.adevents.EventParams;
import com.norvomex.ads.api.AdSlot;
import com.norvomex.ads.api.AdStatus;
import com.norvomex.ads.api.AdType;
import com.norvomex.ads.tracking.AdTrackingListener;

import org.json.JSONObject;

/**
 * Base of every ad adapter. A manager configures it from a provider entry (setup), fetches it
 * with a callback and shows it with an AdListener2. Subclasses override the hooks they need and
 * report the network's answers through the notify methods, which run the callbacks on the main
 * thread.
 */
public abstract class AbstractAd<T extends AbstractAd.AdConfig> implements AdSlot<T> {

  public static final String TAG = "AbstractAd";

  /** Settings of one provider entry of the grid. Subclasses read their own keys. */
  public static class AdConfig {
    public String placement;
    public boolean testMode;

    public AdConfig parseConfig(JSONObject json) {
      placement = json.optString("placement", null);
      return this;
    }

    protected String describe() {
      return "placement=" + placement;
    }

    @Override
    public String toString() {
      return describe();
    }
  }

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  protected Context context;
  protected Activity hostActivity;
  AdListener2 listener;
  AdLoggerBase eventLogger;
  AdTrackingListener fetchCallback;
  // 0 = idle, 1 = loading, 2 = loaded, 3 = load failed
  int state;
  long startTime;
  long lastLoadedTime;
  int loadCount;
  private long requestTime;
  private long clickTime;
  private final String id;
  private final AdType adType;
  private T config;
  private String networkName;
  private int networkId;
  private AdStatus failureReason = AdStatus.OK;
  private final EventParams extras = new EventParams();

  public AbstractAd(Context context, String id, AdType adType) {
    this.context = context;
    this.id = id;
    this.adType = adType;
  }

  /**
   * Reads this adapter's settings from its provider entry, into the adapter's own settings class
   * or, when it has none, a plain AdConfig.
   */
  @SuppressWarnings("unchecked")
  public void setup(JSONObject providerEntry) {
    AdConfig settings = createSettings();
    if (settings == null) {
      settings = new AdConfig();
    }
    settings.parseConfig(providerEntry);
    // settings classes read their own keys; the test flag is common to every entry
    settings.testMode = providerEntry.optBoolean("test");
    config = (T) settings;
  }

  protected T createSettings() {
    return null;
  }

  public T getConfig() {
    return config;
  }

  /** Starts a load whose outcome reaches the callback and the event logger. */
  public void fetch(Activity activity, AdTrackingListener callback) {
    fetchCallback = callback;
    hostActivity = activity;
    state = 1;
    requestTime = System.currentTimeMillis();
    if (eventLogger != null) {
      eventLogger.onRequested(this);
    }
    load(activity);
  }

  public void load(Activity activity) {
  }

  public void load(Activity activity, AdListener2 listener) {
    this.listener = listener;
    fetch(activity, fetchCallback);
  }

  public void show(Activity activity) {
  }

  /** Shows the ad; what happens to it reaches the listener. */
  public void display(Activity activity, AdListener2 listener) {
    this.listener = listener;
    this.hostActivity = activity;
    this.startTime = System.currentTimeMillis();
    show(activity);
  }

  public void close(Activity activity) {
  }

  public void pause(Activity activity) {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onResume(Activity activity) {
    hostActivity = activity;
  }

  public void notifyLoaded() {
    failureReason = AdStatus.OK;
    MAIN.post(new LoadSuccessRunnable(this));
  }

  public void notifyLoadFailed(String reason) {
    failureReason = AdStatus.TIMEOUT.toString().equals(reason) ? AdStatus.TIMEOUT : AdStatus.OTHER;
    MAIN.post(new LoadFailureRunnable(this, reason));
  }

  public void notifyShown() {
    MAIN.post(new AdShownRunnable(this));
  }

  /** A view of the ad is on screen; only the event logger hears of it. */
  public void notifyDisplayed() {
    MAIN.post(new Runnable() {
      @Override
      public void run() {
        if (eventLogger != null) {
          eventLogger.onDisplayed(AbstractAd.this);
        }
      }
    });
  }

  public void notifyShowFailed() {
    MAIN.post(new AdShowFailedRunnable(this));
  }

  public void notifyClicked() {
    clickTime = System.currentTimeMillis();
    MAIN.post(new AdClickedRunnable(this));
  }

  public void notifyClosed(boolean rewarded) {
    MAIN.post(new AdCloseRunnable(this, rewarded));
  }

  /** Adds a parameter (such as a platform error) to the events tracked for this ad. */
  public void putExtra(String key, String value) {
    extras.put(key, value);
  }

  public EventParams getTrackingParams() {
    EventParams params = new EventParams();
    if (networkName != null) {
      params.put("network", networkName);
    }
    params.addAll(extras);
    return params;
  }

  public void setEventHandler(AdLoggerBase handler) {
    eventLogger = handler;
  }

  public void setNetworkId(int networkId) {
    this.networkId = networkId;
  }

  public int getNetworkId() {
    return networkId;
  }

  public void setNetworkName(String networkName) {
    this.networkName = networkName;
  }

  public String getNetworkName() {
    return networkName;
  }

  /** The tag the adapter was registered under, such as "adsfall". */
  public String getProviderName() {
    return id;
  }

  public AdType getAdType() {
    return adType;
  }

  public boolean isInterstitial() {
    return adType == AdType.INTERSTITIAL;
  }

  public String getPlacementId() {
    return config == null ? null : config.placement;
  }

  public boolean isTestMode() {
    return config != null && config.testMode;
  }

  /** A device-id hash for test requests; null lets AdIdHelper derive it from the device. */
  public String getRequestExtras() {
    return null;
  }

  public AdStatus getFailureReason() {
    return failureReason;
  }

  /** How long the last successful load took. */
  public long getLoadTimeMs() {
    return lastLoadedTime - requestTime;
  }

  public long getStoredTimeMs() {
    return System.currentTimeMillis() - lastLoadedTime;
  }

  public long getShowTimeMs() {
    return System.currentTimeMillis() - startTime;
  }

  public long getTimeSinceClicked() {
    return System.currentTimeMillis() - clickTime;
  }

  @Override
  public boolean isReady() {
    return state == 2;
  }

  @Override
  public boolean isLoading() {
    return state == 1;
  }

  @Override
  public boolean isFailed() {
    return state == 3;
  }

  @Override
  public String getPlacement() {
    return getPlacementId();
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public String getLabel() {
    return id;
  }
}
