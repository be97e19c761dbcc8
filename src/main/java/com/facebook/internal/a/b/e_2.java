package com.facebook.internal.a.b;

import com.facebook.y;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public final class e_2 {
   public static void a(String report) {
      try {
         (new a_2(report)).d();
      } catch (Exception e) {
         ;
      }

   }

   public static File[] b() {
      File directory = com.facebook.internal.a.e_2.a();
      // Without a directory an empty array comes back, so c() finds no reports.
      return directory == null?new File[0]:directory.listFiles(new d_2());
   }

   public static void c() {
      File[] files = b();
      ArrayList reports = new ArrayList();
      File[] fileArray = files;
      int count = files.length;

      for(int index = 0; index < count; ++index) {
         File file = fileArray[index];
         a_2 report = new a_2(file);
         if(report.c()) {
            reports.add(report);
         }
      }

      // Sorting comes before the cap, so the comparator decides which 1000 reports are sent.
      Collections.sort(reports, new b_2());
      JSONArray array = new JSONArray();

      // at most 1000 reports are sent
      for(int index = 0; index < reports.size() && index < 1000; ++index) {
         array.put(reports.get(index));
      }

      // The callback receives every valid report, even those past the first 1000.
      com.facebook.internal.a.e_2.a("error_reports", array, new c_2(reports));
   }

   public static void a() {
      if(y.h()) {
         c();
      }

   }
}
