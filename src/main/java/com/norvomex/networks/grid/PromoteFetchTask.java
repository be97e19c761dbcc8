package com.norvomex.networks.grid;

import com.norvomex.core.promote.PromoteListeners;
import com.norvomex.networks.http.ResponseCache;
import com.norvomex.networks.rest.RestClient;
import com.norvomex.util.AesCipher;
import com.norvomex.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class PromoteFetchTask implements Runnable {
	final GridManager manager;
	final String url;

	PromoteFetchTask(GridManager manager, String url) {
		this.manager = manager;
		this.url = url;
	}

	@Override
	public void run() {
		Logger.debug("GridManager", "try to load new promote data");
		Map<String, String> headers = new HashMap<String, String>();
		try {
			String src = RestClient.execute(url, null, RestClient.HttpMethod.GET, "", new StringBuilder(), false,
					headers, true);
			String body = AesCipher.decrypt(manager.context, src);
			// A null body ends the task without touching the cache or listeners.
			if (body == null) {
				return;
			}
			JSONObject data = new JSONObject(body);
			// Payloads without "appsss" are dropped. Otherwise the cache is written and the data
			// applied before listeners hear of the change.
			if (data.has("appsss")) {
				Logger.debug("GridManager", "new promote data applied");
				ResponseCache.put(manager.context, "promoteResponsedd",
						data.toString());
				manager.applyPromoteData(data);
				PromoteListeners.notifyChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
