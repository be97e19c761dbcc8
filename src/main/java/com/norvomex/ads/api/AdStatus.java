/*
 * Outcome of an ad operation; toString returns the lowercase label passed to each constant, such
 * as "timeout", not the constant name.
 */
package com.norvomex.ads.api;

public enum AdStatus {
  OK("ok"),
  TIMEOUT("timeout"),
  // Any other error.
  OTHER("other");

  private final String label;

  AdStatus(String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
