/*
 * Anything that can report a string label through getLabel.
 */
package com.norvomex.ads.api;

public interface Labeled {
  String getLabel();
}
