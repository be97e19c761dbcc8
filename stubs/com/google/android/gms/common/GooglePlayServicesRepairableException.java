// Stand-in for Google Play services (com.google.android.gms.common): the checked error of Play
// services that the user could repair (update, enable).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
	public GooglePlayServicesRepairableException(String message) {
		super(message);
	}
}
