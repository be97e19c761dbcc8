// Stand-in for AdColony's app options (com.adcolony.sdk.AdColonyAppOptions), with the short
// member names its callers use: b(String) the consent string, a(boolean) consent required.
package com.adcolony.sdk;

public class AdColonyAppOptions {

	String consentString;
	boolean consentRequired;

	public AdColonyAppOptions b(String value) {
		consentString = value;
		return this;
	}

	public AdColonyAppOptions a(boolean value) {
		consentRequired = value;
		return this;
	}
}
