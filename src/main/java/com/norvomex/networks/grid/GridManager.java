package com.norvomex.networks.grid;

import android.content.Context;

import com.norvomex.Analytics;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.networks.HostResolver;
import com.norvomex.networks.NetworkCallback;
import com.norvomex.networks.http.ResponseCache;
import com.norvomex.networks.rest.RestClient;
import com.norvomex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import res.R;

/**
 * Holds the remote config ("grid"). The first manager loads the grid that ships with the SDK;
 * the models and adapters read the current grid statically. A reload fetches the grid and the
 * promote data from the service (the "appsss" url of HostResolver).
 */
public class GridManager {

	private static JSONObject gridJson;

	final Context context;
	final NetworkCallback callback;

	public GridManager(Context context, NetworkCallback callback) {
		this.context = context;
		this.callback = callback;
		if (gridJson == null) {
			try {
				gridJson = new JSONObject(Analytics.readStream(context.getResources().openRawResource(R.raw.grid)));
				applyCachedPromoteData(context);
			} catch (Exception e) {
				Logger.error("GridManager", "default grid", e);
			}
		}
	}

	public static JSONObject getGridJson() {
		return gridJson == null ? new JSONObject() : gridJson;
	}

	/** The settings of one network from the grid's "providers", or null. */
	public static JSONObject getProviderSettings(String name) {
		JSONObject providers = getGridJson().optJSONObject("providers");
		return providers == null ? null : providers.optJSONObject(name);
	}

	/** The service's time (ms) of the current grid, or null when the grid has none. */
	public static Long getTimestamp(Context context) {
		JSONObject grid = getGridJson();
		return grid.has("timestamp") ? grid.optLong("timestamp") : null;
	}

	/**
	 * Loads the grid and then the promote data of the app key (the package name when empty) from
	 * the service, on the calling thread.
	 */
	void reload(String key) {
		String query = RestClient.getCommonQueryParams(context, null, key);
		String service = HostResolver.getAppsUrl(context);
		new GuardedTask(this, service + "/grid" + query).run();
		new PromoteFetchTask(this, service + "/promote" + query).run();
	}

	/** Replaces the grid with the one at url; the callback hears of the load through complete. */
	void loadUrl(String url, Runnable complete) {
		try {
			String body = RestClient.execute(url, null, RestClient.HttpMethod.GET, "", new StringBuilder(), false, null, true);
			gridJson = new JSONObject(body);
			applyCachedPromoteData(context);
			ModelCache.clear();
			callback.onResult(body);
		} catch (Exception e) {
			Logger.error("GridManager", "grid load failed: %s", url, e);
		}
		complete.run();
	}

	/** Puts the last good promote data of the service (the cache) into a grid just loaded. */
	private static void applyCachedPromoteData(Context context) throws JSONException {
		String cached = ResponseCache.get(context, "promoteResponsedd");
		if (cached != null) {
			gridJson.put("promotesss", new JSONObject(cached));
		}
	}

	/** Puts the promote data into the grid; the promotion model reads it on its next request. */
	void applyPromoteData(JSONObject data) {
		try {
			getGridJson().put("promotesss", data);
		} catch (Exception e) {
			Logger.error("GridManager", "promote data", e);
		}
		ModelCache.evictPromotionConfig();
	}
}
