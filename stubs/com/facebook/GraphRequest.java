// Stand-in for the Facebook SDK's GraphRequest and its callback. There is no
// graph here: a request answers on the main looper with what a test's own call set for its path,
// else with an error, and keeps its parameters for the test to read.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GraphRequest {

	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private static final Map<String, JSONObject> answers = new HashMap<>();
	private static final Map<String, JSONObject> received = new HashMap<>();

	private final String graphPath;
	private final JSONObject parameters;
	private final Callback callback;

	public GraphRequest(String graphPath, JSONObject parameters, Callback callback) {
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.callback = callback;
	}

	/** Test hook: what the graph answers at graphPath from now on. */
	public static void setAnswer(String graphPath, JSONObject answer) {
		answers.put(graphPath, answer);
	}

	/** Test hook: the parameters of the last request to graphPath, null if none came. */
	public static JSONObject lastParameters(String graphPath) {
		return received.get(graphPath);
	}

	/** Test hook: forgets every answer and request. */
	public static void reset() {
		answers.clear();
		received.clear();
	}

	public void executeAsync() {
		received.put(graphPath, parameters);
		final JSONObject answer = answers.get(graphPath);
		new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer != null ? new GraphResponse(answer, null)
				: new GraphResponse(null, new FacebookException("no answer at " + graphPath))));
	}
}
