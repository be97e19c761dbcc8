// Stand-in for Google Play's in-app billing helper result (com.android.vending.billing.IabResult):
// a response code, 0 for success.
package com.android.vending.billing;

public class IabResult {

	private final int response;

	public IabResult(int response) {
		this.response = response;
	}

	public int getResponse() {
		return response;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + response;
	}
}
