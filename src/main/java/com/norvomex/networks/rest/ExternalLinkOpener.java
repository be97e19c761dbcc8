package com.norvomex.networks.rest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norvomex.util.Logger;

import java.util.Locale;

/** Static helpers for links that leave the app and for the request parameters of RestClient. */
public class ExternalLinkOpener {

	private static final String TAG = Logger.tagFor(ExternalLinkOpener.class);

	/** Opens the url in the app that handles it. */
	public static void open(String url, Activity activity) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (Exception e) {
			Logger.error(TAG, "open %s", url, e);
		}
	}

	/** The default locale, such as "en_US". */
	public static String getLocale() {
		return Locale.getDefault().toString();
	}

	/** The app's version name, or "" when the package can't be read. */
	public static String getAppVersion(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			return "";
		}
	}
}
