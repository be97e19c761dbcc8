/*
 * Handles a cancel of a MessageDialog; when finishOnClose is set, it finishes the owner activity
 * and the activities below it with the same affinity.
 */
package com.norvomex.networks.rest;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final MessageDialog owner;

	DialogCancelListener(MessageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		if (owner.finishOnClose) {
			owner.activity.finishAffinity();
		}
	}
}
