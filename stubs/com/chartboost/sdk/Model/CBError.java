// Stand-in for Chartboost's error kinds (com.chartboost.sdk.Model.CBError).
package com.chartboost.sdk.Model;

public final class CBError {

	public enum CBImpressionError {
		NO_AD_FOUND
	}

	public enum CBClickError {
	}
}
