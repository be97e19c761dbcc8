/*
 * Holds promotion data read from the "promotesss" object of a configuration JSON: an app map in
 * apps, a featured object and an extras array. The query methods walk every entry of apps and keep
 * those whose named image field is non-empty, usually only where the PackageManager finds no
 * installed package under the entry's "package" value. pickRandomAdOfType picks one of these at
 * random, optionally only among images AdImageCache already holds. toBundle and fromBundle carry
 * the three fields through a Bundle as JSON strings, so the config can be rebuilt from that
 * Bundle.
 */
package com.norvomex.ad.model;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norvomex.ads.manager.AdImageCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionConfig extends BaseConfig {

    public JSONObject featured;

    public JSONObject apps; // banner, gifs, cover
    public JSONArray extras = new JSONArray();

    /**
     * Delegates to parsePromotion, which returns the same object typed as PromotionConfig.
     */
    @Override
    public BaseConfig parse(JSONObject json) {
	parsePromotion(json);
	return this;
    }

    public PromotionConfig parsePromotion(JSONObject json) {
	super.parse(json);

	// Each field changes only when its key is present; otherwise it keeps its earlier value, which
	// for extras starts as an empty array.
	if (json.has("promotesss")) {
	    JSONObject promotion = json.optJSONObject("promotesss");
	    if (promotion != null && promotion.has("appsss")) {
		apps = promotion.optJSONObject("appsss");
	    }

	    if (promotion != null && promotion.has("deliciousss")) {
		featured = promotion.optJSONObject("deliciousss");
	    }

	    if (promotion != null && promotion.has("moress")) {
		extras = promotion.optJSONArray("moress");
	    }
	}

	return this;
    }

    /**
     * A package counts as installed when getPackageInfo finds it; NameNotFoundException means it
     * is absent.
     */
    private boolean isInstalled(PackageManager packageManager, String packageName) {
	try {
	    packageManager.getPackageInfo(packageName, 0);
	    return true;
	} catch (PackageManager.NameNotFoundException e) {
	    return false;
	}
    }

    // prefers covers of apps not yet installed, else returns all covers
    public List<JSONObject> getCoverApps(Activity target) {
	// apps.length() is the number of app keys; a missing or empty map yields an empty list, not
	// null.
	if (apps == null || apps.length() == 0) {
	    return new ArrayList<JSONObject>();
	}

	List<JSONObject> result = new ArrayList<JSONObject>();
	List<JSONObject> notInstalled = new ArrayList<JSONObject>();

	JSONObject object = null;
	Iterator<String> keys = apps.keys();
	PackageManager pManager = target.getPackageManager();

	while (keys.hasNext()) {
	    String key = keys.next();
	    object = apps.optJSONObject(key);

	    if (object.has("cover") && !"".equals(object.optString("cover"))) {
		result.add(object);
		if (!isInstalled(pManager, object.optString("package"))) {
		    notInstalled.add(object);
		}
	    }
	}

	// Example: three cover apps with one not installed returns that one; with all three installed
	// it returns all three.
	if (notInstalled.size() == 0) {
	    return result;
	}

	return notInstalled;
    }

    public List<JSONObject> getNotInstalledCovers(Activity target) {

	if (apps == null || apps.length() == 0) {
	    return new ArrayList<JSONObject>();
	}

	List<JSONObject> result = new ArrayList<JSONObject>();

	JSONObject object = null;
	Iterator<String> keys = apps.keys();
	PackageManager pManager = target.getPackageManager();

	while (keys.hasNext()) {
	    String key = keys.next();
	    object = apps.optJSONObject(key);

	    // Unlike getCoverApps there is no fallback, so this returns an empty list when every cover
	    // app is installed.
	    if (object.has("cover") && !"".equals(object.optString("cover")) && !isInstalled(pManager, object.optString("package"))) {
		result.add(object);
	    }
	}

	return result;
    }

    public List<JSONObject> getNotInstalledBanners(Context context) {

	if (apps == null || apps.length() == 0) {
	    return new ArrayList<JSONObject>();
	}

	List<JSONObject> result = new ArrayList<JSONObject>();

	JSONObject object = null;
	Iterator<String> keys = apps.keys();
	PackageManager pManager = context.getPackageManager();

	while (keys.hasNext()) {
	    String key = keys.next();
	    object = apps.optJSONObject(key);

	    // Same filter as getNotInstalledCovers, but on the "banner" field.
	    if (object.has("banner") && !"".equals(object.optString("banner")) && !isInstalled(pManager, object.optString("package"))) {
		result.add(object);
	    }
	}
	return result;
    }

    public List<JSONObject> getNotInstalledGifs(Context context) {

	if (apps == null || apps.length() == 0) {
	    return new ArrayList<JSONObject>();
	}

	List<JSONObject> result = new ArrayList<JSONObject>();

	JSONObject object = null;
	Iterator<String> keys = apps.keys();
	PackageManager pManager = context.getPackageManager();

	while (keys.hasNext()) {
	    String key = keys.next();
	    object = apps.optJSONObject(key);

	    // Same filter again, on the "gificonss" field.
	    if (object.has("gificonss") && !"".equals(object.optString("gificonss")) && !isInstalled(pManager, object.optString("package"))) {
		result.add(object);
	    }
	}
	return result;
    }

    /**
     * Passes checkCached as true, so only entries whose image is already in AdImageCache can be
     * picked.
     */
    public JSONObject pickRandomAd(Context context, int type) {
	return pickRandomAdOfType(context, type, true);
    }

    public JSONObject pickRandomAdOfType(Context context, int type, boolean checkCached) {

	if (apps == null || apps.length() == 0) {
	    return null;
	}

	List<JSONObject> candidates = new ArrayList<JSONObject>();
	// Type 2 selects "banner", 3 selects "icon", and any other value, 4 included, keeps
	// "gificonss".
	String key = "gificonss";

	if (type != 4) {
	    if (type == 2) {
		key = "banner";
	    } else if (type == 3) {
		key = "icon";
	    }
	}

	JSONObject object = null;
	Iterator<String> keys = apps.keys();
	PackageManager pManager = context.getPackageManager();

	while (keys.hasNext()) {
	    String appKey = keys.next();
	    object = apps.optJSONObject(appKey);

	    if (object.has(key)) {
		String url = object.optString(key);

		if (!"".equals(url) && !isInstalled(pManager, object.optString("package"))) {
		    // With checkCached, an entry qualifies only if its image is already cached; without
		    // it, every matching image has a prefetch started and qualifies straight away.
		    if (checkCached) {
			if (AdImageCache.isCached(url)) {
			    candidates.add(object);
			}
		    } else {
			AdImageCache.prefetch(url);
			candidates.add(object);
		    }
		}
	    }
	}

	if (candidates.size() > 0) {
	    // nextInt(size) gives an index from 0 to size minus one; with 3 candidates, each of 0, 1
	    // and 2 is equally likely.
	    return candidates.get(new Random().nextInt(candidates.size()));
	}

	return null;
    }

    /**
     * Null or empty fields are left out of the Bundle, so fromBundle leaves them at their
     * defaults: featured and apps null, extras an empty array.
     */
    public Bundle toBundle() {

	Bundle bundle = new Bundle();

	if (featured != null && featured.length() > 0) {
	    bundle.putString("deliciousss", featured.toString());
	}

	if (apps != null && apps.length() > 0) {
	    bundle.putString("promotesss", apps.toString());
	}

	if (extras != null && extras.length() > 0) {
	    bundle.putString("moress", extras.toString());
	}

	return bundle;
    }

    public static PromotionConfig fromBundle(Bundle bundle) {
	PromotionConfig config = new PromotionConfig();
	// All three parses share one try, so a JSONException on one key leaves the later keys unread,
	// and the partly filled config is still returned.
	try {
	    if (bundle.containsKey("deliciousss")) {
		config.featured = new JSONObject(bundle.getString("deliciousss"));
	    }

	    if (bundle.containsKey("promotesss")) {
		config.apps = new JSONObject(bundle.getString("promotesss"));
	    }

	    if (bundle.containsKey("moress")) {
		config.extras = new JSONArray(bundle.getString("moress"));
	    }
	} catch (JSONException e) {
	    e.printStackTrace();
	}

	return config;
    }

    // returns the app with the given id, or the first app if none matches
    public JSONObject findByAppId(int appId) {

	if (apps == null || apps.length() == 0) {
	    return null;
	}

	// def keeps the first entry the iterator yields, which is returned when no appid matches.
	JSONObject def = null;
	JSONObject object = null;
	String key = null;
	Iterator<String> keys = apps.keys();

	while (keys.hasNext()) {
	    key = keys.next();
	    object = apps.optJSONObject(key);
	    if (def == null) {
		def = object;
	    }
	    // optInt gives 0 for a missing "appid", so asking for appId 0 matches the first entry that
	    // lacks one.
	    if (object.optInt("appid") == appId) {
		return object;
	    }
	}

	return def;
    }
}
