package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

import java.util.List;

/**
 * Requests the SSO tickets of the payment plugins (by plugin id); the tickets arrive as a
 * PaymentErrorsLoader event on the BusRegistrar callback.
 */
public interface FeatureRequester {

    @POST(SsoTicketApi.SSO_TICKETS_PATH)
    @ResponseEvent(PaymentErrorsLoader.class)
    void request(@Body List<String> ticketTypes);
}
