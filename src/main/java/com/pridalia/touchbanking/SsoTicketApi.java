/*
 * Rest-client interface with a single call that posts a list of strings to
 * api/payments/ssotickets, with PaymentErrorsLoader named as its response event class.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

import java.util.List;

public interface SsoTicketApi {
    String BASE_PATH = "api/payments";
    /**
     * Evaluates to api/payments/ssotickets, with no leading slash.
     */
    String SSO_TICKETS_PATH = BASE_PATH + "/ssotickets";

    /**
     * Request SSO tickets
     */
    @POST(SSO_TICKETS_PATH)
    @ResponseEvent(PaymentErrorsLoader.class)
    void requestSsoTickets(@Body List<String> ticketList);
}
