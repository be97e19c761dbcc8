package com.facebook.internal.a.b;

import com.facebook.GraphRequest;
import com.facebook.I;

import java.util.ArrayList;

import org.json.JSONException;

// The upload's callback: on a success answer every report of the list is deleted.
final class c_2 implements GraphRequest.b_2 {
   final ArrayList a;

   c_2(ArrayList reports) {
      this.a = reports;
   }

   @Override
   public void a(I response) {
      try {
         if(response.a() == null && response.b().getBoolean("success")) {
            for(int index = 0; this.a.size() > index; ++index) {
               ((a_2)this.a.get(index)).a();
            }
         }
      } catch (JSONException e) {
         ;
      }

   }
}
