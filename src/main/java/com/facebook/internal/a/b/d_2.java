package com.facebook.internal.a.b;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the files of the report folder that are error reports.
final class d_2 implements FilenameFilter {
   @Override
   public boolean accept(File directory, String name) {
      return name.matches("^error_log_[0-9]+\\.json$");
   }
}
