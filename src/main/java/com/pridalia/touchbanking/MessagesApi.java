/*
 * A REST interface for the message service: getMessages fetches a tenant's messages for one space,
 * and postToUrl sends a POST to any given URL, with PostResponseEvent handling the result.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.ResponseEvent;

public interface MessagesApi {
    String tenantsPath = "api/tenants";
    String messagesPath = tenantsPath + "/{tenantId}/messages?channelname=phone&spaces={space}&contenttypes=image";

    @BodyConverter(MessageListBodyConverter.class)
    @GET(messagesPath)
    @ResponseEvent(MessageListResponseEvent.class)
    RequestTracker getMessages(@Path("tenantId") String tenantId, @Path("space") String space);

    @POST("")
    @ResponseEvent(PostResponseEvent.class)
    void postToUrl(@DynamicUrl String fullUrl);
}
