package com.pridalia.touchbanking;

import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;

/**
 * Calls on the chat server (its base is the redirect host kept in AccountDetails): opens the chat
 * session with the code and description of the redirect; the reply is the agent presence.
 */
public interface AccountService {
    // The tree names no path for these calls: plain REST paths in the api/ namespace.
    String SESSION_PATH = "api/sessions/{code}";

    @GET(SESSION_PATH)
    @ResponseEvent(SharedErrorListDescriptor.class)
    void requestSession(@Path("code") String code, @Query("description") String description);

    @POST(SESSION_PATH)
    @ResponseEvent(SharedErrorListDescriptor.class)
    void store(@Path("code") String code, @Query("description") String description);
}
