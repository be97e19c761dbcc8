package com.norvomex.ads;

import android.app.Activity;
import android.app.Dialog;

import com.norvomex.IvySdk;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.ads.api.AdCloseListener;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * A dialog over the game with the banner of a promoted app that is not installed: its GIF, or else
 * its banner image, whichever the creative cache holds. The back or search key closes it. Its ad
 * listener stamps the time when an ad closes.
 */
public class AdDialog {

    static long lastAdClosedTime;
    boolean showing;
    GifDrawable gifDrawable;
    private final Activity activity;
    private final AdCloseListener adListener = new DialogAdListener(this);
    private Dialog dialog;

    public AdDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the banner of a promoted app; false when no app's creative is cached. */
    public boolean show() {
        PromotionConfig promotion = new ModelCache(activity).getModel(PromotionConfig.class);
        // 4 picks the GIF icons, 2 the banner images, of cached creatives only
        JSONObject app = promotion.pickRandomAd(activity, 4);
        boolean animated = app != null;
        if (!animated) {
            app = promotion.pickRandomAd(activity, 2);
        }
        if (app == null) {
            return false;
        }
        GifImageView banner = new GifImageView(activity);
        banner.setTag(app.optString("package"));
        banner.setOnClickListener(new BannerClickListener(this, banner));
        dialog = new Dialog(activity);
        dialog.setContentView(banner);
        dialog.setOnKeyListener(new DialogKeyListener(this));
        IvySdk.getCreativePath(app.optString(animated ? "gificonss" : "banner"), new GifImageLoader(this, animated, banner));
        dialog.show();
        showing = true;
        return true;
    }

    void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        showing = false;
    }

    /** The listener to hand to the ads shown from the dialog's game. */
    public AdCloseListener getAdListener() {
        return adListener;
    }
}
