package com.facebook.internal.a.b;

import java.util.Comparator;

// Orders reports by the time they were made, the oldest first.
final class b_2 implements Comparator<a_2> {
   @Override
   public int compare(a_2 first, a_2 second) {
      return Long.compare(first.b(), second.b());
   }
}
