/*
 * Holds the Chartboost setup for the whole process. One eagerly created instance starts the SDK
 * once, with a delegate router built around that instance. Two static maps keep at most one
 * interstitial delegate and one rewarded delegate per screen type. The static resume and pause
 * methods pass activity lifecycle events to Chartboost only after start has run.
 */
package com.norvomex.adapters;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;

import java.util.EnumMap;
import java.util.Map;

public class ChartboostManager
{

  static Map<ScreenType, ChartboostDelegate> interstitialDelegates = new EnumMap<ScreenType, ChartboostDelegate>(ScreenType.class);
  static Map<ScreenType, ChartboostDelegate> rewardedDelegates = new EnumMap<ScreenType, ChartboostDelegate>(ScreenType.class);

  private final ChartboostDelegate delegate;

  /**
   * This static flag is set inside the synchronized start, but resume and pause read it without
   * locking.
   */
  private static boolean started = false;

  private static final ChartboostManager instance = new ChartboostManager();

  private ChartboostManager()
  {
    super();
    this.delegate = new ChartboostDelegateRouter(this);
  }

  static synchronized ChartboostManager getInstance()
  {
    return instance;
  }

  public synchronized void start(final Activity activity, boolean debug,
                                 String appId, String appSignature)
  {
    // Only the first call configures the SDK. Later calls with a different app id or signature are
    // ignored.
    if (!started)
    {
      // Consent is set to no behavioral data use before the SDK is started with the app id.
      Chartboost.setPIDataUseConsent(activity, Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL);
      Chartboost.startWithAppId(activity, appId, appSignature);
      Chartboost.setLoggingLevel(debug ? CBLogging.Level.ALL : CBLogging.Level.INTEGRATION);
      Chartboost.setShouldHideSystemUI(true);
      Chartboost.setDelegate(this.delegate);
      Chartboost.onCreate(activity);
      started = true;
    }
  }

  public synchronized void addInterstitialDelegate(final ChartboostDelegate delegate,
                                                   final ScreenType screenType)
  {
    // The first registration for a screen type wins. A later delegate for the same type is dropped
    // and does not replace the earlier one.
    if (interstitialDelegates.get(screenType) == null)
    {
      interstitialDelegates.put(screenType, delegate);
    }
  }

  public synchronized void addRewardedDelegate(final ChartboostDelegate delegate,
                                               final ScreenType screenType)
  {
    if (rewardedDelegates.get(screenType) == null)
    {
      rewardedDelegates.put(screenType, delegate);
    }
  }

  public static void resume(final Activity activity)
  {
    if (started)
    {
      Chartboost.onResume(activity);
    }
  }

  public static void pause(final Activity activity)
  {
    if (started)
    {
      Chartboost.onPause(activity);
    }
  }

}
