/*
 * Cancel handler for the fallback dialog. It clears the shared dialog reference, then tells the
 * owner the dialog closed without reward.
 */
package com.norvomex.adapters;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener
{

  final AdsFallbackView owner;

  DialogCancelListener(final AdsFallbackView owner)
  {
    this.owner = owner;
  }

  @Override
  public void onCancel(DialogInterface dialog)
  {
    AdsFallbackView.clearDialog();
    owner.notifyClosed(false);
  }
}
