/*
 * Sends the request object as UTF-8 plain text through String.valueOf, so a null object goes out
 * as the text "null". Reads the response back whole as a String through the base class's
 * convertResponseBodyToString.
 */
package com.pridalia.restclient;

import com.pridalia.touchbanking.WrappedCheckedException;

import java.io.InputStream;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <code>RestClientBodyConverter</code> that sends and reads the bodies as plain text.
 */
public class TextBodyConverter extends RestClientBodyConverter {
   public static final String TEXT_MEDIA_TYPE = "text/plain; charset=utf-8";

   @Override
   public RequestBody convertRequestBody (final Object requestObject, final Type requestObjectType) {
      // The charset in the media type makes OkHttp encode the string as UTF-8.
      return RequestBody.create (MediaType.parse (TEXT_MEDIA_TYPE), String.valueOf (requestObject));
   }

   @Override
   public Object convertResponseBody (final InputStream responseInputStream, final Type responseObjectType)
      throws WrappedCheckedException
   {
      return convertResponseBodyToString (responseInputStream);
   }
}
