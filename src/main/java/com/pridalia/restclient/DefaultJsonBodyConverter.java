/*
 * Turns request objects into JSON request bodies and JSON response streams back into objects with
 * Gson. Reading the stream to text is left to the base class's convertResponseBodyToString, and
 * Gson I/O or syntax errors are rethrown as WrappedCheckedException.
 */
package com.pridalia.restclient;

import com.pridalia.touchbanking.WrappedCheckedException;
import com.pridalia.touchbanking.XorStrings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Default JSON <code>RestClientBodyConverter</code> implementation that converts the body objects to json and
 * vice versa.
 * Uses <code>Gson</code>.
 */
public class DefaultJsonBodyConverter extends RestClientBodyConverter {
   public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";

   @Override
   public RequestBody convertRequestBody(final Object requestBody, final Type requestBodyType) {
      final Gson gson = new Gson ();
      // Passing the declared type lets Gson serialize a generic object by that type rather than
      // only by its runtime class.
      final String reqQueryString = gson.toJson (requestBody, requestBodyType);
      final RequestBody result = RequestBody.create (MediaType.parse(XorStrings.getChars(-49, "")), reqQueryString);

      return result;
   }

   @Override
   public Object convertResponseBody(final InputStream responseInputStream, final Type resultType)
      throws WrappedCheckedException
   {
      try {
         final Gson gson = new GsonBuilder ().create ();

         final String strContent = convertResponseBodyToString (responseInputStream);
         // Gson returns null for empty text, so an empty body yields a null result rather than an
         // exception.
         final Object result = gson.fromJson (strContent, resultType);

         return result;
      } catch (JsonIOException | JsonSyntaxException e) {
         throw new WrappedCheckedException (e);
      }
   }
}
