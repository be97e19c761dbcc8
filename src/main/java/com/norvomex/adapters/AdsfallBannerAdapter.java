package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.norvomex.IvySdk;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.ads.api.AdType;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The house banner: a promoted app that is not installed, shown as its GIF or else its banner
 * image, whichever the creative cache holds. The view's tag is the app's package.
 */
public class AdsfallBannerAdapter extends AbstractBannerAdapter<AbstractAd.AdConfig> {

    View rootView;
    GifDrawable gifDrawable;

    public AdsfallBannerAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    @Override
    public void load(Activity activity) {
        PromotionConfig promotion = new ModelCache(activity).getModel(PromotionConfig.class);
        // 4 picks the GIF icons, 2 the banner images, of cached creatives only
        JSONObject app = promotion.pickRandomAd(activity, 4);
        boolean useGif = app != null;
        if (!useGif) {
            app = promotion.pickRandomAd(activity, 2);
        }
        if (app == null) {
            notifyLoadFailed("no-fill");
            return;
        }
        GifImageView view = new GifImageView(activity);
        view.setTag(app.optString("package"));
        view.setOnClickListener(new BannerClickListener(this));
        rootView = view;
        IvySdk.getCreativePath(app.optString(useGif ? "gificonss" : "banner"), new GifLoadCallback(this, useGif, view));
        notifyLoaded();
    }

    @Override
    public View createView() {
        return rootView;
    }
}
