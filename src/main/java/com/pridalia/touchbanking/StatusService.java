package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

/**
 * Secure-chat availability: the agent presence, for the default session or for a session token.
 */
public interface StatusService {
    // The tree names no path for these calls: a plain REST path in the api/ namespace.
    String STATUS_PATH = "api/securechat/status";

    @POST(STATUS_PATH)
    @ResponseEvent(SharedErrorListDescriptor.class)
    void initialize();

    @GET(STATUS_PATH)
    @ResponseEvent(SharedErrorListDescriptor.class)
    void showDefault();

    @POST(STATUS_PATH)
    @ResponseEvent(SharedErrorListDescriptor.class)
    void showStatus(@Body AuthToken token);
}
