package com.norvomex.networks.rest;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final MessageDialog that;

	DialogDismissListener(MessageDialog that) {
		this.that = that;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();

		if (that.finishOnClose) {
			that.activity.finishAffinity();
		}
	}
}
