/*
 * A click listener that cancels the given alert dialog. Cancelling, unlike dismissing, also runs
 * any cancel listener set on that dialog.
 */
package com.norvomex.adapters;

import android.app.AlertDialog;
import android.view.View;

class AlertCancelClickListener implements View.OnClickListener
{

  final AlertDialog dialog;

  AlertCancelClickListener(final AdsFallbackView owner, final AlertDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v)
  {
    dialog.cancel();
  }
}
