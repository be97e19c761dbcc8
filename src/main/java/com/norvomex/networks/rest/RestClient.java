/*
 * Sends HTTP requests with HttpURLConnection and returns the response body as text or as a
 * JSONObject; it also builds a shared query string describing the app and device. request and
 * requestJson both go through execute. execute sets timeouts, optional gzip headers, caller
 * headers, the method and an optional UTF-8 body. It then appends the status message to the
 * caller's StringBuilder and reads the body with Analytics.readStream.
 */
package com.norvomex.networks.rest;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.norvomex.Analytics;
import com.norvomex.networks.HostResolver;
import com.norvomex.util.Logger;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class RestClient {
	public static enum HttpMethod {
		GET, POST, PUT, DELETE
	}

	/**
	 * Same as requestJson with isJsonResponse set to false.
	 */
	public static JSONObject request(final String url, String body, final HttpMethod method, final String version, final StringBuilder responseMessages, final boolean zip, Map<String, String> headers) throws Exception {
        return requestJson(url, body, method, version, responseMessages, zip, headers, false);
	}

	public static String execute(final String url, String body, final HttpMethod method, final String version, final StringBuilder responseMessages, final boolean zip, Map<String, String> headers, boolean isJsonResponse) throws Exception {
		// Devel hosts get 60 s read and connect timeouts, others 10 s.
		int timeout = HostResolver.isDevel() ? 60000 : 10000;
		URL request = new URL(url);

		Log.e("url: ", url);

		HttpURLConnection connection = (HttpURLConnection) request.openConnection();
		connection.setInstanceFollowRedirects(true);
		connection.setReadTimeout(timeout);
		connection.setConnectTimeout(timeout);
		// With zip, the User-Agent is the version followed by " gzip", and gzip encoding is
		// requested.
		if (zip) {
			connection.setRequestProperty("User-Agent", version + " gzip");
			connection.setRequestProperty("Accept-Encoding", "gzip");
		}

		// Caller headers are set after the gzip ones, so an entry with the same name replaces
		// them.
		if (headers != null && !headers.isEmpty()) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				connection.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}

		if (method == HttpMethod.GET) {
			connection.setRequestMethod("GET");
		} else if (method == HttpMethod.DELETE) {
			connection.setRequestMethod("DELETE");
		} else {
			if (method == HttpMethod.POST) {
				connection.setRequestMethod("POST");
			} else if (method == HttpMethod.PUT) {
				connection.setRequestMethod("PUT");
			}
			// Only POST and PUT bodies are written; a chunk length of 0 selects the default chunk
			// size, so the body length need not be known beforehand.
			if (body != null) { // we have data to send
				connection.setDoOutput(true);
				connection.setChunkedStreamingMode(0);
				OutputStream out = connection.getOutputStream();
				OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
				writer.write(body);
				writer.flush();
				writer.close();
				out.close();
			}
		}
		// Asking for the code sends the request and waits for the status line before the message
		// is read.
		connection.getResponseCode();
		// Messages from calls that share one builder are joined with ';', e.g. "OK;Not Found".
		if (responseMessages.length() != 0) {
			responseMessages.append(';');
		}
		responseMessages.append(connection.getResponseMessage());
		// getInputStream throws for statuses of 400 and up, so those calls end in an exception
		// after their message has been recorded.
		return Analytics.readStream(connection.getInputStream());
	}

	public static JSONObject requestJson(final String url, String body, final HttpMethod method, final String version, final StringBuilder responseMessages, final boolean zip, Map<String, String> headers, boolean isJsonResponse) throws Exception {
		// Throws a JSONException if the body is not a JSON object.
		return new JSONObject(execute(url,body,method,version,responseMessages,zip,headers,isJsonResponse));
	}

	public static String getCommonQueryParams(Context context, String deviceId, String appId) {
		Uri.Builder builder = new Uri.Builder();
		try {
			final long time = System.currentTimeMillis();
			// An empty or null appId falls back to the package name.
			if (TextUtils.isEmpty(appId)) {
				appId = context.getPackageName();
			}
			builder.appendQueryParameter("aId", appId);
			builder.appendQueryParameter("t", String.valueOf(time));
			// Raw offset in seconds, without daylight saving; UTC+2 gives 7200.
			builder.appendQueryParameter("tZO", String.valueOf(TimeZone.getDefault().getRawOffset() / 1000));
			builder.appendQueryParameter("lC", ExternalLinkOpener.getLocale());
			builder.appendQueryParameter("aV", ExternalLinkOpener.getAppVersion(context));
			builder.appendQueryParameter("lV", HostResolver.VERSION);
			builder.appendQueryParameter("dM", Build.MODEL);
			builder.appendQueryParameter("oV", Build.VERSION.RELEASE);
			// acId is added only when an app name is set.
			if (!android.text.TextUtils.isEmpty(HostResolver.getAppName())) {
				builder.appendQueryParameter("acId", HostResolver.getAppName());
			}
		} catch (Exception e) {
			Logger.error("RESTClient", "getCommonQueryParams", e);
		}
		return builder.build().toString();
	}
}
