package com.facebook.internal.instrument.crashreport;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import java.util.ArrayList;

import org.json.JSONException;

final class CrashReportUploadCallback implements GraphRequest.Callback {
   final ArrayList reports;

   CrashReportUploadCallback(ArrayList reports) {
      this.reports = reports;
   }

   @Override
   public void onCompleted(GraphResponse response) {
      try {
         // Only with no error and a true "success" field is each report cleared; a missing field
         // skips them all.
         if(response.getError() == null && response.getJSONObject().getBoolean("success")) {
            for(int index = 0; this.reports.size() > index; ++index) {
               ((InstrumentData)this.reports.get(index)).clear();
            }
         }
      } catch (JSONException e) {
         ;
      }

   }
}
