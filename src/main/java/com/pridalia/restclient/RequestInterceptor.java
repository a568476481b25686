package com.pridalia.restclient;

/**
 * Interceptor used to intercept the <code>Request.Builder</code>. The implementation can modify the request to
 * add/remove header fields etc.
 *
 */
public interface RequestInterceptor {
   String ACCEPT_HEADER = "Accept";
   String CONTENT_TYPE_HEADER = "Content-Type";
   String CACHE_CONTROL_HEADER = "Cache-Control";
   String AUTHORIZATION_HEADER = "Authorization";

   void intercept (okhttp3.Request.Builder requestBuilder);
}
