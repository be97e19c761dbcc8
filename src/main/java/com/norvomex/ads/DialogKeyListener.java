/*
 * Key handler that marks the ad dialog as not showing and closes it on the search or back key.
 */
package com.norvomex.ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final AdDialog dialog;

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // search or back key
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.showing = false;
            dialog.close();
        }
        // Returning false leaves the key event unconsumed for the dialog's default handling.
        return false;
    }

    DialogKeyListener(AdDialog adDialog) {

        this.dialog = adDialog;
    }
}
