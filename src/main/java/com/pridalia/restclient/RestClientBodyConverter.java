package com.pridalia.restclient;

import com.pridalia.touchbanking.WrappedCheckedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

/**
 * Provides methods that convert input/output streams to an object and vice versa.
 *
 */
public abstract class RestClientBodyConverter {

   public abstract RequestBody convertRequestBody (final Object requestObject, final Type requestObjectType);

   public abstract Object convertResponseBody (final InputStream responseInputStream, final Type responseObjectType)
      throws WrappedCheckedException;

   /**
    * Converts an input stream that is used to represent the body of a rest response into a string.
    *
    * @param responseInputStream  <code>InputStream</code> of a rest response
    *
    * @return  a <code>String</code> of the body of the rest response.
    * @throws WrappedCheckedException thrown if an error occurs during conversion.
    */
   public String convertResponseBodyToString (final InputStream responseInputStream)
      throws WrappedCheckedException
   {
      try {
         // Read the inputStream into a single string
         final BufferedReader br = new BufferedReader (new InputStreamReader (responseInputStream));
         final StringBuilder sb = new StringBuilder();
         final char[] buf = new char[1024];

         int numRead;
         while ((numRead = br.read(buf)) != -1) {
            sb.append(buf, 0, numRead);
         }

         final String strContent = sb.toString();
         br.close();

         return strContent;
      } catch (IOException e) {
         RestClientBodyConverter.class.getSimpleName ();
         e.getMessage ();
         throw new WrappedCheckedException (e);
      }
   }

}
