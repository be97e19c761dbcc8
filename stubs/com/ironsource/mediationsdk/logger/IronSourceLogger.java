// Stand-in for IronSource's logger tags (com.ironsource.mediationsdk.logger.IronSourceLogger).
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {

	public enum IronSourceTag {
	}
}
