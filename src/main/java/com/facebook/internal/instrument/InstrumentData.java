package com.facebook.internal.instrument;

import java.io.File;

// A report kept in its file; clear() deletes it once it was sent.
public final class InstrumentData {
   private final File file;

   InstrumentData(File file) {
      this.file = file;
   }

   public void clear() {
      this.file.delete();
   }
}
