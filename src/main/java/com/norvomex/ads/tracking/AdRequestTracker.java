package com.norvomex.ads.tracking;

/**
 * Tracker of the ad requests that a manager is given.
 */
public class AdRequestTracker {
}
