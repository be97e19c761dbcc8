/*
 * Icon counterpart of the cover callback. It reads the page listener's icon view when the result
 * arrives and sets the URI on it, and it logs the JSON "icon" value in onFinished.
 */
package com.norvomex.adapters;

import android.net.Uri;

import com.norvomex.networks.NetworkCallback;
import com.norvomex.util.Logger;

import org.json.JSONObject;

class IconDownloadCallback implements NetworkCallback
{
  final PagerPageChangeListener owner;
  final JSONObject json;

  IconDownloadCallback(final PagerPageChangeListener owner, final JSONObject json)
  {
    this.owner = owner;
    this.json = json;
  }

  @Override
  public void onResult(final String result)
  {
    owner.iconView.setImageURI(Uri.parse(result));
  }

  @Override
  public void onFinished()
  {
    Logger.error("AdsfallNonRewarded", "failed to download icon file: " + json.optString("icon"));
  }
}
