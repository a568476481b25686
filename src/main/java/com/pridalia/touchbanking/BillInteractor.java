/*
 * Declares the bill-pay REST calls. Each annotation gives the HTTP verb and path, @Path values
 * fill the matching braces, @Body objects are sent as the request body, and @ResponseEvent names
 * the class the reply is delivered as. The methods return nothing, so callers get results only
 * through those response classes. The challenge calls take their whole URL from the @DynamicUrl
 * argument, which is why their annotated paths are empty.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.ResponseEvent;

// Stand-in written from the bill-pay callers; the paths are unknown.
public interface BillInteractor {

    @GET("payees")
    @ResponseEvent(PaymentListDescriptor.class)
    void loadBills();

    @GET("payments")
    @ResponseEvent(PaymentErrorsListResource.class)
    void loadPayments();

    /**
     * Both ids fill the path: payee P1 and account A2 give payees/P1/dates/A2.
     */
    @GET("payees/{payeeId}/dates/{accountId}")
    @ResponseEvent(PaymentDetailsDescriptor.class)
    void requestDateOptions(@Path("payeeId") String payeeId, @Path("accountId") String accountId);

    @POST("payments/dates")
    @ResponseEvent(PaymentErrorsDescriptor.class)
    void makePayment(@Body PaymentDetails paymentDetails);

    @POST("payments")
    @ResponseEvent(PaymentErrorsResource.class)
    void submitPayment(@Body BillPaymentRequest paymentRequest);

    @POST("")
    @ResponseEvent(PaymentErrorsResource.class)
    void submitChallenge(@DynamicUrl String challengePath, @Body AuthChallenge credentials);

    @PUT("")
    @ResponseEvent(PaymentReceiptDescriptor.class)
    void rejectWithError(@DynamicUrl String challengePath, @Body AuthChallenge credentials);

    @PUT("payments/{paymentId}")
    @ResponseEvent(PaymentReceiptDescriptor.class)
    void updatePaymentDetails(@Path("paymentId") String paymentId, @Body PaymentDetails2 paymentDetails);

    @POST("payments/{paymentId}/process")
    @ResponseEvent(EmptyErrorsDescriptor.class)
    void processPayment(@Path("paymentId") String paymentId);

    @POST("")
    @ResponseEvent(EmptyErrorsDescriptor.class)
    void processChallenge(@DynamicUrl String challengePath, @Body AuthChallenge credentials);
}
