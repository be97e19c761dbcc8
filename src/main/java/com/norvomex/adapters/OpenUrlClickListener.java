/*
 * A click listener that opens a fixed URL through ExternalLinkOpener, passing along the activity
 * captured at construction.
 */
package com.norvomex.adapters;

import android.app.Activity;
import android.view.View;

import com.norvomex.networks.rest.ExternalLinkOpener;

class OpenUrlClickListener implements View.OnClickListener
{

  final String url;
  final Activity activity;

  OpenUrlClickListener(final AdsFallbackView owner, final String url, final Activity activity)
  {
    this.url = url;
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    ExternalLinkOpener.open(url, activity);
  }
}
