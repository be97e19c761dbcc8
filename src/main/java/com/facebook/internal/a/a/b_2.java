package com.facebook.internal.a.a;

import com.facebook.GraphRequest;
import com.facebook.I;

import java.util.ArrayList;

import org.json.JSONException;

final class b_2 implements GraphRequest.b_2 {
   final ArrayList a;

   b_2(ArrayList list) {
      this.a = list;
   }

   @Override
   public void a(I response) {
      try {
         // Only with no error and a true "success" field does each item get a(); a missing field
         // skips them all.
         if(response.a() == null && response.b().getBoolean("success")) {
            for(int index = 0; this.a.size() > index; ++index) {
               ((d_2)this.a.get(index)).a();
            }
         }
      } catch (JSONException e) {
         ;
      }

   }
}
