/*
 * Serves a house interstitial from the promotion model instead of an ad network. Load reads the
 * not-installed covers from the cached PromotionConfig and fails with "no-fill" when the list is
 * empty. Show builds the dialog's view tree in code, wires the pager, indicator and listeners, and
 * reports shown right after the dialog appears. The dialog is kept in a static field shared by all
 * instances, which clearDialog resets to null.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvomex.ad.model.ModelCache;
import com.norvomex.ad.model.PromotionConfig;
import com.norvomex.ads.api.AdType;
import com.norvomex.ads.ui.PagerIndicator;

import java.util.List;

import org.json.JSONObject;

/**
 * The house interstitial: a dialog with a pager of the covers of promoted apps that are not
 * installed (at most three), the shown app's icon, the page dots and a close button. Cancelling
 * the dialog closes the ad without reward.
 */
public class AdsFallbackView extends AbstractAd<AbstractAd.AdConfig> {

  /**
   * Static, so every instance shares one reference, overwritten by each show.
   */
  static AlertDialog dialog;
  /**
   * Set by load and read by show, so a successful load must come before show.
   */
  private List<JSONObject> covers;

  public AdsFallbackView(Context context, String id, AdType adType) {
    super(context, id, adType);
  }

  static void clearDialog() {
    dialog = null;
  }

  @Override
  public void load(Activity activity) {
    covers = new ModelCache(activity).getModel(PromotionConfig.class).getNotInstalledCovers(activity);
    if (covers.isEmpty()) {
      notifyLoadFailed("no-fill");
    } else {
      notifyLoaded();
    }
  }

  @Override
  public void show(Activity activity) {
    LinearLayout root = new LinearLayout(activity);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setOnClickListener(new NoOpClickListener(this));
    LinearLayout top = new LinearLayout(activity);
    ImageView icon = new ImageView(activity);
    TextView close = new TextView(activity);
    close.setText("\u2715");
    // Zero width with weight 1 makes the icon take the row's free width, leaving the close mark
    // its own wrap size.
    top.addView(icon, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    top.addView(close);
    ViewPager pager = new ViewPager(activity);
    PromoPagerAdapter pages = new PromoPagerAdapter(this, covers);
    // The indicator is sized from the pager adapter's page count, giving one dot per page.
    PagerIndicator indicator = new PagerIndicator(activity, pages.getCount());
    PagerPageChangeListener pageListener = new PagerPageChangeListener(this, indicator, icon, covers);
    pager.setAdapter(pages);
    pager.addOnPageChangeListener(pageListener);
    // Called by hand for page 0 so the icon and indicator match the first cover before any swipe.
    pageListener.onPageSelected(0);
    root.addView(top);
    // The pager is 300 dp tall converted to pixels; at density 2.0 that is 600 px.
    root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        (int) (300 * activity.getResources().getDisplayMetrics().density)));
    root.addView(indicator);

    dialog = new AlertDialog.Builder(activity).setView(root)
        .setOnCancelListener(new DialogCancelListener(this)).create();
    // The close listener needs the created dialog, so it is attached only after create().
    close.setOnClickListener(new AlertCancelClickListener(this, dialog));
    dialog.show();
    notifyShown();
  }
}
