/*
 * Declarative REST interface for the notification service: each method's annotations give the HTTP
 * verb, relative path, query or body parameters, and the response handler. Both subscription calls
 * read and write with SubscriptionBodyConverter, so category subtypes round-trip, while getAlerts
 * uses GsonBodyConverter. The methods return void, so results arrive through the named
 * @ResponseEvent classes rather than as return values.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;

public interface NotifiApi {
	/**
	 * Ends with a slash so the pagingToken segment appends directly; token 3 yields
	 * api/notifi/alerts/3.
	 */
	String ALERTS_PATH = "api/notifi/alerts/";
	String ALERT_ACTION_PATH = "api/notifi/alertaction";
	String SUBSCRIPTIONS_PATH = "api/notifi/subscriptions";
	/**
	 * Query flag names shared by the subscription-read, registration and unregistration calls.
	 */
	String BROADCAST_SUPPORTED_PARAM = "isBroadcastSupported";
	String SCHEDULED_SUPPORTED_PARAM = "isScheduledSupported";
	// Get a page of alerts
	@GET(NotifiApi.ALERTS_PATH + "{pagingToken}")
	@ResponseEvent(NotificationResponseEvent.class)
	@BodyConverter(GsonBodyConverter.class)
	void getAlerts(@Path("pagingToken")int pagingToken);

	// Send alert action
	@POST(NotifiApi.ALERT_ACTION_PATH)
	@ResponseEvent(NotificationRawResponseEvent.class)
	void sendAlertAction(@Body AlertAction actionRequest);

	// Update subscriptions settings
	@POST(NotifiApi.SUBSCRIPTIONS_PATH)
	@ResponseEvent(UpdateSubscriptionsRequest.class)
	@BodyConverter(SubscriptionBodyConverter.class)
	void updateSubscriptions(@Body AlertAccountData accountData);

	// Get subscriptions settings
	@GET(NotifiApi.SUBSCRIPTIONS_PATH)
	@ResponseEvent(GetSubscriptionsRequest.class)
	@BodyConverter(SubscriptionBodyConverter.class)
	void getSubscriptionsSettings(@Query(NotifiApi.BROADCAST_SUPPORTED_PARAM)boolean isBroadcastSupported,
								  @Query(NotifiApi.SCHEDULED_SUPPORTED_PARAM)boolean isScheduledSupported);

	// Register device
	@POST("api/notifi/registration")
	@ResponseEvent(RegisterDeviceRequest.class)
	void registerDevice(@Body PushTokenRequest tokenRequest,
				  		@Query(NotifiApi.BROADCAST_SUPPORTED_PARAM)boolean isBroadcastSupported);

	// Revoke device registration
	@DELETE("api/notifi/registration")
	@ResponseEvent(NotificationVoidResponseEvent.class)
	void unregisterDevice(@Query(NotifiApi.BROADCAST_SUPPORTED_PARAM)boolean isBroadcastSupported);
}
