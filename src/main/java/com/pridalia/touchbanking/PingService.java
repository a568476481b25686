/*
 * Declarative REST interface whose annotations make ping an uncached GET on the relative path
 * api/ping, naming OkHttpRequest as its response event; ping itself returns nothing.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.ResponseEvent;

public interface PingService {

    String PING_PATH = "api/ping";

    @Cacheable(false)
    @GET(PING_PATH)
    @ResponseEvent(OkHttpRequest.class)
    void ping();
}
