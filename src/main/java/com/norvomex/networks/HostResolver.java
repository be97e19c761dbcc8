package com.norvomex.networks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.norvomex.util.Logger;

import java.io.File;
import java.util.Locale;

public class HostResolver {

	public static final String TAG = "com.norvomex.networks.b";

	public static String VERSION = "0.9";
	private static String appName;
	private static String develName;

	private static boolean forceDevel;

	/**
	 * Devel mode is on while this marker file exists. Its name comes from setDevelName, so set
	 * that first, or the path ends in "null.devel".
	 */
	public static File getDevelFile() {
		return new File(Environment.getExternalStorageDirectory(), "Android/"
				+ getDevelName() + ".devel");
	}

	public static String resolveUrl(String url, Context context) {
		return replaceHost(url, getAppsUrl(context), context);
	}

	/**
	 * A saved "appsss" preference overrides the default. Chinese-language locales default to the
	 * hk host.
	 */
	public static String getAppsUrl(Context context) {
		String defaultUrl = "https://service.example";
		if (Locale.getDefault().getLanguage().startsWith("zh")) {
			defaultUrl = "https://service-hk.example";
		}
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"prefs", Context.MODE_PRIVATE);
		return sharedPreferences.getString("appsss", defaultUrl);
	}

	/**
	 * Comma-separated list of hosts to rewrite. Without the "hpl" preference this is the single
	 * default host.
	 */
	public static String getHplUrl(Context context) {
		String defaultUrl = "https://service.example";
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"prefs", Context.MODE_PRIVATE);
		return sharedPreferences.getString("hpl", defaultUrl);
	}

	public static String getAppName() {
		return appName;
	}

	public static String getDevelName() {
		return develName;
	}

	public static boolean isDevel() {
		return (getDevelFile().exists()) || (forceDevel);
	}

	/**
	 * Devel mode skips the host list. Otherwise the first entry that overlaps url in either
	 * direction, but not repl, is replaced. An entry overlapping repl is skipped so url is not
	 * rewritten onto itself. With no match, url comes back unchanged.
	 */
	public static String replaceHost(String url, String repl, Context ctx) {
		if (isDevel()) {
			return toDevHost(url);
		}
		for (String host : getHplUrl(ctx).split(",")) {
			boolean match = (url.contains(host)) || (host.contains(url));
			match &= !(host.contains(repl));
			match &= !(repl.contains(host));
			if (match) {
				// For "httpkk" values, everything through "://" is cut so only the host part is
				// swapped.
				if (repl.startsWith("httpkk")) {
					repl = repl.substring(repl.indexOf("://") + 3);
				}
				if (host.startsWith("httpkk")) {
					host = host.substring(host.indexOf("://") + 3);
				}
				Logger.debug(TAG, "%s replaced: %s with: %s", url, host, repl);
				// String.replace swaps every occurrence, not just the first.
				return url.replace(host, repl);
			}
		}
		Log.e("logHttp", url);
		return url;
	}

	public static String toDevHost(String url) {
		String host = "apps.service.example";
		String replacement = "dev.service.example";
		url = url.replace(host, replacement);
		Log.e(host, url);
		return url;
	}

	public static void setLogging(boolean flag) {
	}

	public static void setHost(String host) {
	}

	public static void setRegion(String region) {
	}

	public static void setDevelName(String name) {
		develName = name;
	}

}
