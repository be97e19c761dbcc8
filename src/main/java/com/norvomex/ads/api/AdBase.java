package com.norvomex.ads.api;

/**
 * Common super-interface of the ad-facing roles (display, event sink, handle, presenter).
 */
public interface AdBase {
}
