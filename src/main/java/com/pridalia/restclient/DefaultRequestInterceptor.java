/*
 * Adds three headers to each request builder; the header values are computed once in the static
 * initializer, while the header names are computed on every call.
 */
package com.pridalia.restclient;

import com.android.volley.R$1;
import com.pridalia.touchbanking.NetworkException8;
import com.pridalia.touchbanking.XorStrings;

import okhttp3.Request;

/**
 * Adds default header fields to every request.
 *
 */
public class DefaultRequestInterceptor implements RequestInterceptor {
   public static String firstHeaderValue;
   public static String thirdHeaderValue;
   public static String secondHeaderValue;

   static {
      // If NetworkException8 is thrown, fields assigned before it keep their values and the rest
      // stay null.
      try {
         firstHeaderValue = R$1.toString("", 63);
         thirdHeaderValue = XorStrings.getChars(73, "");
         secondHeaderValue = XorStrings.getChars(4, "");
      }
      catch (NetworkException8 ex) {
      }
   }

   @Override
   public void intercept(Request.Builder bld)
   {
      bld.addHeader (XorStrings.getChars(153, ""), firstHeaderValue);
      // The condition is always true, so the second header is always added.
      if (Integer.parseInt("0") == 0) {
         bld.addHeader (R$1.toString("", -43), secondHeaderValue);
      }
      bld.addHeader (R$1.toString("", 134), thirdHeaderValue);
   }
}
