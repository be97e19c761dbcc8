package com.facebook.internal.instrument;

import android.content.Context;

import com.facebook.GraphRequest;
import com.facebook.FacebookSdk;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentUtility {
   // The folder of the SDK's instrument reports in the app's cache; null while the SDK has no
   // context or the folder can't be made.
   public static File getInstrumentReportDir() {
      Context context = FacebookSdk.getApplicationContext();
      if(context == null) {
         return null;
      }

      File directory = new File(context.getCacheDir(), "instrument");
      return directory.exists() || directory.mkdirs()?directory:null;
   }

   // Uploads the reports as the parameter named by key; the callback hears the graph's answer.
   // An empty array is not sent.
   public static void sendReports(String key, JSONArray reports, GraphRequest.Callback callback) {
      if(reports.length() == 0) {
         return;
      }

      try {
         JSONObject parameters = new JSONObject();
         parameters.put(key, reports.toString());
         (new GraphRequest("instruments", parameters, callback)).executeAsync();
      } catch (JSONException e) {
         ;
      }

   }
}
