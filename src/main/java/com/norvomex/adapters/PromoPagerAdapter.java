/*
 * A pager adapter for the fallback promo slides. Each page is a center-cropped ImageView tied to
 * one JSON app entry, with a click listener for promotion and a cover image loaded asynchronously.
 * A destroyed page frees its bitmap and is removed from the container.
 */
package com.norvomex.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvomex.IvySdk;
import com.norvomex.util.Logger;

import java.util.List;

import org.json.JSONObject;

class PromoPagerAdapter extends PagerAdapter
{

  final AdsFallbackView owner;
  final List items;

  PromoPagerAdapter(final AdsFallbackView owner, final List items)
  {
    this.owner = owner;
    this.items = items;
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    // The pages are the ImageViews themselves, so comparing by identity matches a view to its key.
    return object == view;
  }

  @Override
  public int getCount()
  {
    // Pages are capped at three. For example, 5 items show 3 pages and 2 items show 2 pages.
    return items.size() < 3 ? items.size() : 3;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {

    try
    {
      ImageView iv = (ImageView) object;
      // If any exception occurs, such as a drawable that is not a BitmapDrawable, it is printed
      // and the view is not removed.
      BitmapDrawable bd = (BitmapDrawable)iv.getDrawable();
      if( bd != null)
      {
          Bitmap bm = bd.getBitmap();
          if(bm != null){
            // Recycling frees the pixel memory immediately, so this bitmap must not be drawn again
            // afterwards.
            bm.recycle();
            System.gc();
          }
      }
      container.removeView(iv);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    final JSONObject app = (JSONObject) items.get(position);
    Logger.debug("PromoPagerAdapter", "Full#our: appid " + app.optInt("appid") + " app: " + app);
    final ImageView image = new ImageView(container.getContext());
    image.setOnClickListener(new PromoteAppClickListener(this, app));
    image.setScaleType(ImageView.ScaleType.CENTER_CROP);

    if(app != null)
    {
    	final String rawCreativeUri = app.optString("cover");

    	// An empty cover value skips the download and leaves the image blank.
    	if(rawCreativeUri != null && !"".equals(rawCreativeUri))
    	{
    		IvySdk.getCreativePath(app.optString("cover"), new CoverDownloadCallback(this, image, app));
    	}
    }
    container.addView(image);
    return image;
  }
}
