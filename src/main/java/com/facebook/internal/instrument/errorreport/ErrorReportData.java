package com.facebook.internal.instrument.errorreport;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

// An error report: its text and the time it was made, kept as JSON in the file
// error_log_<time>.json of the report folder.
final class ErrorReportData {
   private final String filename;
   private String errorMessage;
   private Long timestamp;

   ErrorReportData(String text) {
      this.timestamp = Long.valueOf(System.currentTimeMillis());
      this.errorMessage = text;
      this.filename = "error_log_" + this.timestamp + ".json";
   }

   ErrorReportData(File file) {
      this.filename = file.getName();
      try {
         JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
         if(json.has("timestamp") && json.has("error_message")) {
            this.timestamp = Long.valueOf(json.getLong("timestamp"));
            this.errorMessage = json.getString("error_message");
         }
      } catch (IOException | JSONException e) {
         ;
      }

   }

   // deletes the report's file
   void clear() {
      File directory = InstrumentUtility.getInstrumentReportDir();
      if(directory != null) {
         (new File(directory, this.filename)).delete();
      }

   }

   // the time the report was made
   long getTimestamp() {
      return this.timestamp.longValue();
   }

   // a valid report has its text and its time
   boolean isValid() {
      return this.errorMessage != null && this.timestamp != null;
   }

   // saves a valid report in the report folder
   void save() throws IOException {
      File directory = InstrumentUtility.getInstrumentReportDir();
      if(directory != null && this.isValid()) {
         OutputStream stream = new FileOutputStream(new File(directory, this.filename));
         try {
            stream.write(this.toString().getBytes(StandardCharsets.UTF_8));
         } finally {
            stream.close();
         }
      }

   }

   @Override
   public String toString() {
      JSONObject json = new JSONObject();
      try {
         json.put("timestamp", this.timestamp);
         json.put("error_message", this.errorMessage);
      } catch (JSONException e) {
         ;
      }

      return json.toString();
   }
}
