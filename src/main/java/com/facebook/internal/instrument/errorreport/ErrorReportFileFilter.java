package com.facebook.internal.instrument.errorreport;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the files of the report folder that are error reports.
final class ErrorReportFileFilter implements FilenameFilter {
   @Override
   public boolean accept(File directory, String name) {
      return name.matches("^error_log_[0-9]+\\.json$");
   }
}
