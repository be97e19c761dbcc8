// Stand-in for AdColony's per-request ad options (com.adcolony.sdk.AdColonyAdOptions): whether
// a confirmation dialog shows before the ad and a results dialog after it.
package com.adcolony.sdk;

public class AdColonyAdOptions {

	boolean confirmationDialog;
	boolean resultsDialog;

	public AdColonyAdOptions enableConfirmationDialog(boolean value) {
		confirmationDialog = value;
		return this;
	}

	public AdColonyAdOptions enableResultsDialog(boolean value) {
		resultsDialog = value;
		return this;
	}
}
