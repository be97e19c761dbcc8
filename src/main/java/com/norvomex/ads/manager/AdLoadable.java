package com.norvomex.ads.manager;

import android.app.Activity;

/**
 * A fallback ad that loads and shows by itself (the AdMob interstitial and rewarded managers).
 */
public interface AdLoadable {
  boolean isLoaded();

  void fetch(Activity activity);

  void showFallback(Activity activity);

  /** Called after fetch: keeps an unshown ad that is still good, otherwise fetches a new one. */
  void ensureReady();
}
