/*
 * Registry reached through getInstance, which returns the private static instance; subclasses
 * implement register.
 */
package com.norvomex.ads.api;

public abstract class AdRegistry {
  public static AdRegistry getInstance() {
    return instance;
  }

  public abstract void register(AdSlot slot);

  private static AdRegistry instance;
}
