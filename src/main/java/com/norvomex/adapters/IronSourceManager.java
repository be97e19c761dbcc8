/*
 * Static IronSource setup. Initialize sets consent to false, starts the SDK for a single ad unit,
 * marks it initialized, and installs a no-op log listener while the slot is loading. Resume and
 * pause call IronSource only after initialize has run.
 */
package com.norvomex.adapters;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.norvomex.ads.api.AdSlot;

public class IronSourceManager
{

  /**
   * Nothing checks this flag before init, so every initialize call runs init again.
   */
  private static boolean initialized;

  public static synchronized void initialize(AdSlot adSlot, final Activity activity, final String appKey, final IronSource.AD_UNIT adUnit)
  {
      IronSource.setConsent(false);
      IronSource.init(activity, appKey, new IronSource.AD_UNIT[] { adUnit });
      initialized = true;
      if (adSlot.isLoading())
      {
          IronSource.setLogListener(new NoOpLogListener());
      }
  }


  public static void resume(final Activity activity)
  {
    if (initialized)
    {
      IronSource.onResume(activity);
    }
  }

  public static void pause(final Activity activity)
  {
    if (initialized)
    {
      IronSource.onPause(activity);
    }
  }

}
