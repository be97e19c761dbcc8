package com.norvomex.billing2;

/**
 * Plain option holder; unset fields stay false or null.
 */
public class PurchaseOptions {
	public boolean restore;

	public String payload;

	/**
	 * Whether to auto-consume product or not (for consumable products)
	 */
	public boolean autoConsume;
}
