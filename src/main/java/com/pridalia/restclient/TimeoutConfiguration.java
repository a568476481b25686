package com.pridalia.restclient;

/**
 * Timeouts, in milliseconds, for the rest client's HTTP calls.
 */
public interface TimeoutConfiguration {

   int timeout ();

   int readTimeout ();
}
