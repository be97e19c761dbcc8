/*
 * Subinterface of AdBase that declares no members of its own.
 */
package com.norvomex.ads.api;

public interface AdHandle extends AdBase {
}
