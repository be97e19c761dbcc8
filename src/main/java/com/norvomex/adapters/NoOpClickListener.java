/*
 * A click listener whose onClick does nothing.
 */
package com.norvomex.adapters;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
  NoOpClickListener(final AdsFallbackView owner){}
  @Override
  public void onClick(View v){}
}
