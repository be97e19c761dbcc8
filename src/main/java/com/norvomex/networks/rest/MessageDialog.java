/*
 * Builds and shows a one-button alert when run, so it can be handed to any thread or handler as a
 * Runnable. Both listeners read activity and finishOnClose back from this object. A titleResId of
 * zero or less leaves the title off.
 */
package com.norvomex.networks.rest;

import android.app.Activity;
import android.app.AlertDialog;

import res.values.Strings;

class MessageDialog implements Runnable {
	final Activity activity;
	final int titleResId;
	final int messageResId;
	final boolean finishOnClose;

	MessageDialog(final Activity activity, final int titleResId, final int messageResId, final boolean finishOnClose) {
		this.activity = activity;
		this.titleResId = titleResId;
		this.messageResId = messageResId;
		this.finishOnClose = finishOnClose;
	}

	@Override
	public void run() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (titleResId > 0)
			builder.setTitle(titleResId);
		builder.setMessage(messageResId);
		builder.setNeutralButton(Strings.ok, new DialogDismissListener(this));
		builder.setOnCancelListener(new DialogCancelListener(this));
		try {
			// Exceptions from creating or showing the dialog are swallowed, so a failed show
			// leaves no dialog and nothing finished.
			builder.create().show();
		} catch (final Exception ignored) {
		}
	}
}
