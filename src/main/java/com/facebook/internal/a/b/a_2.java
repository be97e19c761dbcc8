package com.facebook.internal.a.b;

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
final class a_2 {
   private final String a;
   private String b;
   private Long c;

   a_2(String text) {
      this.c = Long.valueOf(System.currentTimeMillis());
      this.b = text;
      this.a = "error_log_" + this.c + ".json";
   }

   a_2(File file) {
      this.a = file.getName();
      try {
         JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
         if(json.has("timestamp") && json.has("error_message")) {
            this.c = Long.valueOf(json.getLong("timestamp"));
            this.b = json.getString("error_message");
         }
      } catch (IOException | JSONException e) {
         ;
      }

   }

   // deletes the report's file
   void a() {
      File directory = com.facebook.internal.a.e_2.a();
      if(directory != null) {
         (new File(directory, this.a)).delete();
      }

   }

   // the time the report was made
   long b() {
      return this.c.longValue();
   }

   // a valid report has its text and its time
   boolean c() {
      return this.b != null && this.c != null;
   }

   // saves a valid report in the report folder
   void d() throws IOException {
      File directory = com.facebook.internal.a.e_2.a();
      if(directory != null && this.c()) {
         OutputStream stream = new FileOutputStream(new File(directory, this.a));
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
         json.put("timestamp", this.c);
         json.put("error_message", this.b);
      } catch (JSONException e) {
         ;
      }

      return json.toString();
   }
}
