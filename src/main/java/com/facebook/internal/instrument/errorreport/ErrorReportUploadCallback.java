/*
 * Receives the Graph answer to the upload that ErrorReportHandler.sendErrorReports starts, and
 * removes the reports' files through ErrorReportData.clear.
 */
package com.facebook.internal.instrument.errorreport;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

import org.json.JSONException;

// The upload's callback: on a success answer every report of the list is deleted.
final class ErrorReportUploadCallback implements GraphRequest.Callback {
   final ArrayList reports;

   ErrorReportUploadCallback(ArrayList reports) {
      this.reports = reports;
   }

   @Override
   public void onCompleted(GraphResponse response) {
      try {
         // An error or a false "success" keeps the files for a later send; a missing "success" key
         // throws JSONException, which is swallowed, so nothing is cleared.
         if(response.getError() == null && response.getJSONObject().getBoolean("success")) {
            for(int index = 0; this.reports.size() > index; ++index) {
               ((ErrorReportData)this.reports.get(index)).clear();
            }
         }
      } catch (JSONException e) {
         ;
      }

   }
}
