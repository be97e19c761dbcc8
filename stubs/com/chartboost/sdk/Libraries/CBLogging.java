// Stand-in for Chartboost's logging levels (com.chartboost.sdk.Libraries.CBLogging).
package com.chartboost.sdk.Libraries;

public class CBLogging {

	public enum Level {
		INTEGRATION, ALL
	}
}
