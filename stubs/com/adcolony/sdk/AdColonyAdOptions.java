// Stand-in for AdColony's per-request ad options (com.adcolony.sdk.AdColonyAdOptions), with the
// short member names its callers use: a(boolean) the pre-popup, b(boolean) the post-popup.
package com.adcolony.sdk;

public class AdColonyAdOptions {

	boolean prePopup;
	boolean postPopup;

	public AdColonyAdOptions a(boolean value) {
		prePopup = value;
		return this;
	}

	public AdColonyAdOptions b(boolean value) {
		postPopup = value;
		return this;
	}
}
