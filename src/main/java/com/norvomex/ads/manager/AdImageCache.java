package com.norvomex.ads.manager;

import android.app.Activity;

import com.norvomex.support.misc.Md5Util;
import com.norvomex.util.Logger;
import com.norvomex.util.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The promotion manager: keeps the creatives (images, videos) of promoted apps in the app's cache,
 * one file per url.
 */
public class AdImageCache {

    public static final String TAG = "PromoteAdManager";

    private static File cacheDir;
    private static final ExecutorService downloads = Executors.newSingleThreadExecutor();

    public AdImageCache(Activity activity) {
        cacheDir = new File(activity.getCacheDir(), "creatives");
        cacheDir.mkdirs();
    }

    static File fileFor(String url) {
        return new File(cacheDir, Md5Util.md5Hex(url));
    }

    public static boolean isCached(String url) {
        return cacheDir != null && fileFor(url).exists();
    }

    /** Downloads the url into the cache in the background, unless it is there already. */
    public static void prefetch(final String url) {
        if (cacheDir == null || isCached(url)) {
            return;
        }
        downloads.execute(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        });
    }

    /** Downloads the url into the cache; returns the file, or null when the download failed. */
    static File download(String url) {
        File target = fileFor(url);
        File partial = new File(target.getPath() + ".part");
        try {
            StreamUtils.copy(new URL(url).openStream(), new FileOutputStream(partial));
            return partial.renameTo(target) ? target : null;
        } catch (Exception e) {
            Logger.error(TAG, "download %s", url, e);
            partial.delete();
            return null;
        }
    }
}
