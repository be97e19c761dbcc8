package com.norvomex.ads.analytics;

/**
 * Ad analytics that a manager is given.
 */
public class AdAnalytics {
}
