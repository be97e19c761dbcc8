package com.norvomex.networks.grid;

import android.content.Context;

import com.norvomex.Analytics;
import com.norvomex.networks.NetworkCallback;
import com.norvomex.util.Logger;

import org.json.JSONObject;

import res.R;

/**
 * Holds the remote config ("grid"). The first manager loads the grid that ships with the SDK;
 * the models and adapters read the current grid statically.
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
}
