// Stand-in for the Facebook SDK's internal Utility: the graph "me" request of a token, answered
// like every stand-in graph request (what a test set at "me", else an error).
package com.facebook.internal;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utility {

	public interface GraphMeRequestWithCacheCallback {
		void onSuccess(JSONObject userInfo);

		void onFailure(FacebookException error);
	}

	public static void getGraphMeRequestWithCacheAsync(String accessToken, final GraphMeRequestWithCacheCallback callback) {
		JSONObject parameters = new JSONObject();
		try {
			parameters.put("access_token", accessToken);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new GraphRequest("me", parameters, response -> {
			if (response.getError() == null) {
				callback.onSuccess(response.getJSONObject());
			} else {
				callback.onFailure((FacebookException) response.getError());
			}
		}).executeAsync();
	}
}
