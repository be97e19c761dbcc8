/*
 * Keeps the pager indicator matched to the selected promo page. When an icon view exists, it also
 * fetches that page's "icon" creative and shows it through an icon callback. Scroll callbacks are
 * ignored.
 */
package com.norvomex.adapters;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.norvomex.IvySdk;
import com.norvomex.ads.ui.PagerIndicator;

import java.util.List;

import org.json.JSONObject;

class PagerPageChangeListener implements ViewPager.OnPageChangeListener
{

  final PagerIndicator indicator;
  final ImageView iconView;
  final List items;
  
  PagerPageChangeListener(final AdsFallbackView owner, final PagerIndicator indicator,
                          final ImageView iconView, final List items)
  {
    this.indicator = indicator;
    this.iconView = iconView;
    this.items = items;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {

  }

  @Override
  public void onPageScrollStateChanged(int state)
  {

  }

  @Override
  public void onPageSelected(int position)
  {
    indicator.setSelection(position);
    if(iconView != null)
    {
     // Each entry in items at a page position must be a JSONObject. This cast runs outside the
     // try, so a different entry type throws ClassCastException here.
     final JSONObject json = (JSONObject) items.get(position);
     try{

    	 IvySdk.getCreativePath(json.optString("icon"), new IconDownloadCallback(this, json));
     }
     catch (Exception e) {
		e.printStackTrace();
	}
     catch (Error er) {
		er.printStackTrace();
	}
    }
  }
}
