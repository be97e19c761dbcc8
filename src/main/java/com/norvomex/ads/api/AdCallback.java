/*
 * Empty interface with no methods; AdController.setCallback takes instances of it.
 */
package com.norvomex.ads.api;

public interface AdCallback {
}
