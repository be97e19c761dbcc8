/*
 * Callback for a promo page's cover download. A result string is parsed as a URI and set on the
 * page's image view. In onFinished, an error naming the JSON "cover" value is logged.
 */
package com.norvomex.adapters;

import android.net.Uri;
import android.widget.ImageView;

import com.norvomex.networks.NetworkCallback;
import com.norvomex.util.Logger;

import org.json.JSONObject;

class CoverDownloadCallback implements NetworkCallback
{
  final ImageView view;
  final JSONObject json;

  CoverDownloadCallback(final PromoPagerAdapter pagerAdapter, final ImageView view, final JSONObject json)
  {
    this.view = view;
    this.json = json;
  }

  @Override
  public void onResult(final String result)
  {
	  view.setImageURI(Uri.parse(result));
  }

  @Override
  public void onFinished()
  {
    Logger.error("AdsfallNonRewarded", "failed to download cover file: " + json.optString("cover"));
  }
}
