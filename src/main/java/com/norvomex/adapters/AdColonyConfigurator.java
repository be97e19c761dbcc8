/*
 * Configures the AdColony SDK from GridManager's provider settings through a singleton whose
 * configure method is synchronized, so concurrent calls run one at a time.
 */
package com.norvomex.adapters;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.norvomex.networks.grid.GridManager;
import com.norvomex.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdColonyConfigurator {

  private static final AdColonyConfigurator INSTANCE = new AdColonyConfigurator();

  private AdColonyConfigurator() {}

  public static AdColonyConfigurator getInstance() {
    return INSTANCE;
  }

  /**
   * Returns false only when the settings or the zones array are missing; a failed
   * AdColony.configure is logged but still returns true, so the result tells whether settings
   * existed, not whether the SDK accepted them.
   */
  public synchronized boolean configure(Activity activity) {
    JSONObject settings = GridManager.getProviderSettings("AdColony");
    if (settings == null) {
      Logger.debug("AdColony", "No AdColony settings, provider disabled");
      return false;
    }
    String appId = settings.optString("appId");
    JSONArray zonesArray = null;
    if (settings.has("zones")) {
      zonesArray = settings.optJSONArray("zones");
    }
    if (zonesArray == null) {
      Logger.debug("AdColony", "No AdColony zones, provider disabled");
      return false;
    }
    String[] zones = new String[zonesArray.length()];
    for (int i = 0; i < zones.length; i++) {
      zones[i] = zonesArray.optString(i);
    }
    AdColonyAppOptions options = new AdColonyAppOptions();
    options.setGDPRConsentString("1");
    options.setGDPRRequired(true);
    if (!AdColony.configure(activity, options, appId, zones)) {
      Logger.debug("AdColony", "AdColony configure failed.");
    }
    return true;
  }
}
