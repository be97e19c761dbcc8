package com.facebook.internal.instrument.errorreport;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public final class ErrorReportHandler {
   public static void save(String report) {
      try {
         (new ErrorReportData(report)).save();
      } catch (Exception e) {
         ;
      }

   }

   public static File[] listErrorReportFiles() {
      File directory = InstrumentUtility.getInstrumentReportDir();
      // Without a directory an empty array comes back, so sendErrorReports() finds no reports.
      return directory == null?new File[0]:directory.listFiles(new ErrorReportFileFilter());
   }

   public static void sendErrorReports() {
      File[] files = listErrorReportFiles();
      ArrayList reports = new ArrayList();

      for(int index = 0; index < files.length; ++index) {
         ErrorReportData report = new ErrorReportData(files[index]);
         if(report.isValid()) {
            reports.add(report);
         }
      }

      // Sorting comes before the cap, so the comparator decides which 1000 reports are sent.
      Collections.sort(reports, new ErrorReportComparator());
      JSONArray array = new JSONArray();

      // at most 1000 reports are sent
      for(int index = 0; index < reports.size() && index < 1000; ++index) {
         array.put(reports.get(index));
      }

      // The callback receives every valid report, even those past the first 1000.
      InstrumentUtility.sendReports("error_reports", array, new ErrorReportUploadCallback(reports));
   }

   public static void enable() {
      if(FacebookSdk.getAutoLogAppEventsEnabled()) {
         sendErrorReports();
      }

   }
}
