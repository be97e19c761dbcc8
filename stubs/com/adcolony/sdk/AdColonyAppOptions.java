// Stand-in for AdColony's app options (com.adcolony.sdk.AdColonyAppOptions): the GDPR
// consent string and whether GDPR applies.
package com.adcolony.sdk;

public class AdColonyAppOptions {

	String consentString;
	boolean consentRequired;

	public AdColonyAppOptions setGDPRConsentString(String value) {
		consentString = value;
		return this;
	}

	public AdColonyAppOptions setGDPRRequired(boolean value) {
		consentRequired = value;
		return this;
	}
}
