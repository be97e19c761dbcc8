/*
 * Empty marker type shared by the analytics event trackers.
 */
package com.norvomex.networks.events;

public interface EventTracker {
}
