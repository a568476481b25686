/*
 * Declares user-management calls for a REST client: a forgot-password link request, a
 * change-password link request and a fetch from an address the caller supplies. Each method
 * returns nothing, and its result arrives as the event type named in its ResponseEvent annotation.
 * Every call is marked Cacheable(false).
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;

public interface AccountRepository {
    /**
     * The paths below write out api/ in full and do not use this prefix.
     */
    public static final String apiPrefix = "api/";
    public static final String forgotPasswordLink = "api/usermanagement/links/forgotpassword";
    public static final String changePasswordLink = "api/usermanagement/links/changepassword";

    /**
     * The identifier argument is sent as the query parameter named identifier.
     */
    @Cacheable(false)
    @GET(forgotPasswordLink)
    @ResponseEvent(PasswordLinkEvent.class)
    void requestForgotPassword(@Query("identifier") String identifier);

    @Cacheable(false)
    @GET(changePasswordLink)
    @ResponseEvent(PasswordLinkEvent.class)
    void requestChangePassword();

    /**
     * The GET path is empty, and the address comes from the DynamicUrl-annotated argument.
     */
    @Cacheable(false)
    @GET("")
    @ResponseEvent(DynamicLinkEvent.class)
    void fetchDynamicLink(@DynamicUrl String url);
}
