package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

/**
 * Starts a secure-chat session; the reply is the SSO page that redirects to the chat server,
 * handled by RedirectResponseHandler.
 */
public interface AuthService {
    // The tree names no path for these calls: a plain REST path in the api/ namespace.
    String SESSIONS_PATH = "api/securechat/sessions";

    @POST(SESSIONS_PATH)
    @ResponseEvent(SharedErrorsDescriptor.class)
    void startDefaultSession();

    @POST(SESSIONS_PATH)
    @ResponseEvent(SharedErrorsDescriptor.class)
    void startSession(@Body String sessionToken);
}
