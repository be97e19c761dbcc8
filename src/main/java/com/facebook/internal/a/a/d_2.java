package com.facebook.internal.a.a;

import java.io.File;

// A report of this package kept in its file; a() deletes it once it was sent.
final class d_2 {
   private final File a;

   d_2(File file) {
      this.a = file;
   }

   void a() {
      this.a.delete();
   }
}
