package com.facebook.internal.instrument.errorreport;

import java.util.Comparator;

// Orders reports by the time they were made, the oldest first.
final class ErrorReportComparator implements Comparator<ErrorReportData> {
   @Override
   public int compare(ErrorReportData first, ErrorReportData second) {
      return Long.compare(first.getTimestamp(), second.getTimestamp());
   }
}
