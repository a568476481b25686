package com.pridalia.restclient;

/**
 * Callback object that is used to handle the response event for each call to a service api.
 *
 */
public interface RestClientCallback {

   /**
    * Handles the response from the service api call.
    * @param event the general event that holds an api specific response object
    */
   void handleResponse (RestClientResponseEvent event);
}
