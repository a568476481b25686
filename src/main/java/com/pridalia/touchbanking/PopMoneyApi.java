/*
 * Declares the rest-client calls for the endpoints under BASE_PATH: submitting, validating and
 * updating payments, creating and paging contacts, paging incoming payments, and two calls whose
 * target URL is supplied at run time through @DynamicUrl with an empty path. Every method returns
 * void, and each uses @ResponseEvent to name the class tied to its response. All fixed paths are
 * relative strings built by concatenating BASE_PATH.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Headers;
import com.pridalia.restclient.http.PATCH;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;

public interface PopMoneyApi {
	/**
	 * Has no leading slash; e.g. PAYMENTS_URL evaluates to popmoney/retail/v1/payments.
	 */
	String BASE_PATH = "popmoney/retail/v1";

	String PAYMENTS_URL = BASE_PATH + "/payments";
	/**
	 * Alias with the same value as PAYMENTS_URL.
	 */
	String PAYMENTS_ENDPOINT = PAYMENTS_URL;

	String CONTACTS_URL = BASE_PATH + "/contacts";
	String CONTACTS_PAGE_URL = CONTACTS_URL + "?pageSize={size}";

	/**
	 * Evaluates to popmoney/retail/v1/payments/validate and is built from BASE_PATH, not from
	 * PAYMENTS_URL.
	 */
	String VALIDATE_PAYMENT_URL = BASE_PATH + "/payments/validate";
	
	String INCOMING_PAYMENTS_URL = BASE_PATH + "/payments/incoming";
	/**
	 * Alias with the same value as INCOMING_PAYMENTS_URL.
	 */
	String INCOMING_PAYMENTS_ENDPOINT = INCOMING_PAYMENTS_URL;

	/**
	 * Submits a payment.
	 */
	@POST(PAYMENTS_URL)
	@ResponseEvent(PopmoneyErrorCatalog.class)
	public void submitPayment(@Body PaymentRequest2 payment);

	/**
	 * Creates a contact.
	 */
	@POST (CONTACTS_URL)
	@ResponseEvent(PopMoneyErrorsLoader.class)
	public void createContact(@Body PersonName personName);

	/**
	 * Validates a payment before it is submitted.
	 */
	@POST(VALIDATE_PAYMENT_URL)
	@ResponseEvent(AccountErrorConfig.class)
	public void validatePayment(@Body SendPaymentRequest payment);
	
	/**
	 * Updates an incoming payment.
	 */
	@PATCH (INCOMING_PAYMENTS_URL)
	@ResponseEvent(SendErrorConfig.class)
	public void updateIncomingPayment(@Body PaymentKey incomingPayment);

	/**
	 * Fetches a page of contacts.
	 */
	@GET(CONTACTS_PAGE_URL)
	@ResponseEvent(ContactErrorConfig.class)
	public void fetchContacts(@Path("size") int pageSize);

	/**
	 * Fetches a page of incoming payments.
	 */
	@GET(INCOMING_PAYMENTS_URL)
	@ResponseEvent(RequestErrorConfig.class)
	public void fetchIncomingPayments(@Query("pageSize") int pageSize);

	/**
	 * Posts an MFA challenge to the given URL.
	 */
	@Cacheable(false)
	@Headers("X-Authorization: MFA")
	@POST("")
	@ResponseEvent(PopmoneyErrorCatalog.class)
	public void postToUrl(@DynamicUrl String url, @Body AuthChallenge challenge);

	/**
	 * Performs a GET on the given URL.
	 */
	@GET("")
	@ResponseEvent(ErrorMessagesSource.class)
	public void getFromUrl(@DynamicUrl String url);

}
