package com.pridalia.restclient;

import com.pridalia.touchbanking.BiometricFailureException;
import com.pridalia.touchbanking.LabeledText;

import okhttp3.Response;

/**
 * A general event object that is used to control service api call responses.
 *
 */
public abstract class RestClientResponseEvent<T> {
   private Response rawHttpResponse;     //  The Raw HTTP response object.
   private String rawResponseBody;       //  The body of the raw response
   private T result;                     //  Result object of a service api call .
   private Exception exception;         //  occurred when trying to execute the response.
   private String errorResponseBody;     //  The body of the response if the api call failed.

   /**
    * Returns the error for the given error code.
    * @param errorCode error code from the response event
    * @return the error for the error code.
    */
   public abstract LabeledText getError (final String errorCode);

   /**
    * Returns true if there was no <code>exception</code> and the <code>rawHttpResponse</code>
    * was successful ( <code>rawHttpResponse.isSuccessful() ==  true</code>)
    *
    * @return whether the api call succeeded
    */
   public boolean isSuccessful () {
      boolean result = false;
      try {
         result = exception == null && rawHttpResponse != null && rawHttpResponse.isSuccessful ();
      } catch (BiometricFailureException ex) {
      }
      return result;
   }

   /**
    * A Exception that occurred when trying to execute the response.
    * @return the <code>Exception</code> that occurred when trying to execute the api call
    */
   public Exception getException () {
      return exception;
   }

   public void setException(Exception exception) {
      try {
         this.exception = exception;
      } catch (BiometricFailureException ex) {
      }
   }

   /**
    * An error response body. This is usually returned when a call to the REST server results in an error.
    * @return The error response body that was returned by the REST Server.
    */
   public String getErrorResponseBody () {
      return errorResponseBody;
   }

   public void setErrorResponseBody(String errorResponseBody) {
      try {
         this.errorResponseBody = errorResponseBody;
      } catch (BiometricFailureException ex) {
      }
   }

   /**
    * The response result. This object is usually created from the response body.
    *
    * @return the response object.
    */
   public T getResult () {
      return result;
   }

   public void setResult(T result) {
      try {
         this.result = result;
      } catch (BiometricFailureException ex) {
      }
   }

   /**
    * The raw <code>Response</code> object.
    *
    * @return native <code>Response</code> object.
    */
   public Response getRawHttpResponse () {
      return rawHttpResponse;
   }


   public void setRawHttpResponse(Response rawHttpResponse) {
      try {
         this.rawHttpResponse = rawHttpResponse;
      } catch (BiometricFailureException ex) {
      }
   }

   /**
    * The raw response body as a <code>String</code>.
    * @return The native <code>String</code> representation of a REST server response.
    */
   public String getRawResponseBody () {
      return rawResponseBody;
   }

   public void setRawResponseBody(String rawResponseBody) {
      try {
         this.rawResponseBody = rawResponseBody;
      } catch (BiometricFailureException ex) {
      }
   }
}
