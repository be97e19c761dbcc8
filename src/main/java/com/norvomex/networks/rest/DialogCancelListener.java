package com.norvomex.networks.rest;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final MessageDialog that;

	DialogCancelListener(MessageDialog that) {
		this.that = that;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		if (that.finishOnClose) {
			that.activity.finishAffinity();
		}
	}
}
