/*
 * Abstract base whose subclasses supply the URL string of a service.
 */
package com.pridalia.restclient;

public abstract class Endpoint {

   public abstract String url ();

}
