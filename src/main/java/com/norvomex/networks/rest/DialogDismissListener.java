/*
 * Handles the MessageDialog's single button: it dismisses the dialog, then finishes the owner
 * activity and its affinity when finishOnClose is set.
 */
package com.norvomex.networks.rest;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final MessageDialog owner;

	DialogDismissListener(MessageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();

		if (owner.finishOnClose) {
			owner.activity.finishAffinity();
		}
	}
}
