package com.norvomex.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvomex.IvySdk;
import com.norvomex.ad.model.ModelCache;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.ads.api.AdType;

import java.util.Map;

import org.json.JSONObject;

/**
 * The house native ad: title, icon and image ("cover") of a promoted app that is not installed,
 * rendered into the "NativeAdsContainerView" of the map. An image that can't be had shows the
 * shared bitmap, the host app's icon.
 */
public class AdsfallNativeAdapter extends AbstractAdapter<AbstractAd.AdConfig> {

    static Bitmap fallbackBitmap;
    JSONObject promoteData;

    public AdsfallNativeAdapter(Context context, String id, AdType adType) {
        super(context, id, adType);
    }

    public void applySettings(JSONObject settings) {
        setup(settings);
    }

    /** Picks the app to promote (3: one with an icon) and puts its image into the creative cache. */
    public void prepare() {
        promoteData = new ModelCache(context).getModel(PromotionConfig.class).pickRandomAdOfType(context, 3, false);
        if (promoteData != null) {
            IvySdk.getCreativePath(promoteData.optString("cover"), new NoOpLoadCallback(this));
        }
    }

    @Override
    public void load(Activity activity) {
        if (promoteData == null) {
            prepare();
        }
        if (promoteData == null) {
            notifyLoadFailed("no-fill");
        } else {
            notifyLoaded();
        }
    }

    @Override
    public boolean showAd(Activity activity, Map<String, View> adContainerMap) {
        if (promoteData == null) {
            notifyShowFailed();
            return false;
        }
        if (fallbackBitmap == null || fallbackBitmap.isRecycled()) {
            Drawable icon = activity.getApplicationInfo().loadIcon(activity.getPackageManager());
            fallbackBitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                    Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, fallbackBitmap.getWidth(), fallbackBitmap.getHeight());
            icon.draw(new Canvas(fallbackBitmap));
        }
        LinearLayout ad = new LinearLayout(activity);
        ad.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(activity);
        TextView title = new TextView(activity);
        title.setText(promoteData.optString("title"));
        ImageView image = new ImageView(activity);
        ad.addView(icon);
        ad.addView(title);
        ad.addView(image);
        ad.setOnClickListener(new NativeFallbackClickListener(this, activity));
        IvySdk.getCreativePath(promoteData.optString("icon"), new ImageViewLoadCallback(this, icon));
        IvySdk.getCreativePath(promoteData.optString("cover"), new ImageViewBitmapCallback(this, image));
        ((ViewGroup) adContainerMap.get("NativeAdsContainerView")).addView(ad);
        notifyShown();
        return true;
    }

    /** Drops the promoted app; the next load picks one again. */
    @Override
    public void release() {
        promoteData = null;
    }
}
