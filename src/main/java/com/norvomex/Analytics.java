package com.norvomex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norvomex.util.Logger;
import com.norvomex.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

/** Static helpers of the SDK's tracking and asset access. */
public class Analytics {

	private static final String TAG = Logger.tagFor(Analytics.class);

	/** Reads the whole stream as UTF-8 text and closes it. */
	public static String readStream(InputStream in) throws IOException {
		return new String(StreamUtils.readStreamBytes(in), "UTF-8");
	}

	/** Opens one of the SDK's assets, or gives null when there is none of that name. */
	public static InputStream openAsset(Context context, String name) {
		try {
			return context.getAssets().open(name);
		} catch (IOException e) {
			Logger.error(TAG, "no asset %s", name, e);
			return null;
		}
	}

	/** A click on a promoted app: logs it and opens the app's store page with the label as referral. */
	public static void openPromotedApp(Context context, String packageName, String label) {
		Logger.info(TAG, "promote click: %s from %s", packageName, label);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName
				+ "&referrer=" + Uri.encode(label)));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
