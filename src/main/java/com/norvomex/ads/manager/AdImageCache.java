package com.norvomex.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvomex.ad.model.ModelCache;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.ads.creative.source.CreativeSource;
import com.norvomex.async.TaskCallback;
import com.norvomex.networks.HostResolver;
import com.norvomex.networks.NetworkCallback;
import com.norvomex.support.misc.Md5Util;
import com.norvomex.util.Logger;
import com.norvomex.util.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The promotion manager: keeps the creatives (images, videos) of promoted apps in the app's cache,
 * one file per url, and shows the promotions (delicious banner and icon, promo video, full-screen
 * promo) over its Activity with the current promotion model.
 */
public class AdImageCache {

    public static final String TAG = "PromoteAdManager";

    private static File cacheDir;
    private static Context context;
    private static final ExecutorService downloads = Executors.newSingleThreadExecutor();

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdImageCache(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
        cacheDir = new File(activity.getCacheDir(), "creatives");
        cacheDir.mkdirs();
    }

    public Activity getActivity() {
        return activity;
    }

    /** The main-looper handler the promotions post their UI work on. */
    public Handler getHandler() {
        return handler;
    }

    /** The current promotion model of the grid. */
    public PromotionConfig getModel() {
        return new ModelCache(activity).getModel(PromotionConfig.class);
    }

    public void showDeliciousBanner(int x, int y, int w, int h) {
        handler.post(new DeliciousBannerShowTask(this, x, y, w, h));
    }

    public void hideDeliciousBanner() {
        handler.post(new DeliciousBannerHideTask(this));
    }

    public void showDeliciousIcon(int x, int y, int w, int h) {
        handler.post(new DeliciousIconShowTask(this, x, y, w, h));
    }

    public void hideDeliciousIcon() {
        handler.post(new DeliciousIconHideTask(this));
    }

    public void showDeliciousVideo() {
        handler.post(new VideoLaunchTask(this));
    }

    public void showFullAd() {
        handler.post(new FullAdLaunchTask(this));
    }

    /**
     * Loads the GIF icons and the banner images of the promoted apps not installed into the cache,
     * for the banner and icon.
     */
    public void loadPromotes() {
        for (JSONObject app : getModel().getNotInstalledGifs(activity)) {
            load(app.optString("gificonss"), new PromoteLoadCallback());
        }
        for (JSONObject app : getModel().getNotInstalledBanners(activity)) {
            load(app.optString("banner"), new PromoteLoadCallback());
        }
    }

    /** Hands the creative's local path to the callback, downloading it first unless cached. */
    public void getCreativePath(String url, NetworkCallback callback) {
        load(url, new CreativeDownloadCallback(this, callback, new CreativeSource(fileFor(url))));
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
        load(url, new PromoteDownloadCallback());
    }

    /**
     * In the background: downloads the url unless cached, then reports the creative's bytes (or the
     * failure) to the callback on the main looper.
     */
    static void load(final String url, final TaskCallback<byte[]> callback) {
        downloads.execute(new Runnable() {
            @Override
            public void run() {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(callback::onStart);
                File file = isCached(url) ? fileFor(url) : download(url);
                try {
                    if (file == null) {
                        throw new IOException("download failed: " + url);
                    }
                    final byte[] bytes = StreamUtils.readFileBytes(file);
                    mainHandler.post(() -> callback.onResult(bytes));
                } catch (final IOException e) {
                    mainHandler.post(() -> callback.onFailure(e));
                }
            }
        });
    }

    /**
     * Downloads the url (its host rewritten by HostResolver) into the cache; returns the file, or
     * null when the download failed.
     */
    static File download(String url) {
        File target = fileFor(url);
        File partial = new File(target.getPath() + ".part");
        try {
            StreamUtils.copy(new URL(HostResolver.resolveUrl(url, context)).openStream(), new FileOutputStream(partial));
            return partial.renameTo(target) ? target : null;
        } catch (Exception e) {
            Logger.error(TAG, "download %s", url, e);
            partial.delete();
            return null;
        }
    }
}
