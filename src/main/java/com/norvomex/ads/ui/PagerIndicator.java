/*
 * Builds a centred row of white circular dots, one per page, each 8 dp with half-size margins, and
 * dims all but the selected one to 40% opacity. The constructor selects the first page;
 * setSelection then restyles every dot on each call.
 */
package com.norvomex.ads.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The page dots under a pager: one dot per page, the selected one drawn opaque.
 */
public class PagerIndicator extends LinearLayout {

  public PagerIndicator(Context context, int pages) {
    super(context);
    setGravity(Gravity.CENTER);
    // 8 dp in pixels: at density 2.0 each dot is 16 px with 8 px margins on every side.
    int size = (int) (8 * context.getResources().getDisplayMetrics().density);
    for (int i = 0; i < pages; i++) {
      GradientDrawable dot = new GradientDrawable();
      dot.setShape(GradientDrawable.OVAL);
      dot.setColor(Color.WHITE);
      View view = new View(context);
      view.setBackground(dot);
      LayoutParams params = new LayoutParams(size, size);
      params.setMargins(size / 2, size / 2, size / 2, size / 2);
      addView(view, params);
    }
    setSelection(0);
  }

  public void setSelection(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      View dot = getChildAt(i);
      // A position outside 0..pages-1 leaves every dot dimmed and unselected.
      dot.setSelected(i == position);
      dot.setAlpha(i == position ? 1f : 0.4f);
    }
  }
}
