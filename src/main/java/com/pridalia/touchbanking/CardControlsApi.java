/*
 * Declares the card controls REST endpoints for a service proxy that RestClientAdapter builds,
 * with every path under api/CardControls. Each method is paired through @ResponseEvent with the
 * type its response is mapped to. Only updateCardSettings polls, and it uses the two timing
 * constants below.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Pulling;
import com.pridalia.restclient.http.ResponseEvent;

import java.util.List;

import static java.net.HttpURLConnection.HTTP_ACCEPTED;
import static java.net.HttpURLConnection.HTTP_UNAVAILABLE;

/**
 * 5000 milliseconds = 5 seconds
 *
 * 60000 milliseconds is 60 seconds
 * Used for polling
 */
public interface CardControlsApi {

  /**
   * With a 5000 ms interval and a 60000 ms ceiling, polling fits at most 60000 / 5000 = 12
   * intervals.
   */
  int POLL_INTERVAL_MS = 5000;

  int POLL_TIMEOUT_MS = 60000;

  String CARD_CONTROLS_PATH = "api/CardControls";
  String TENANTS_PATH = CARD_CONTROLS_PATH + "/tenants";
  String CARDS_PATH = CARD_CONTROLS_PATH + "/cards";
  String CARD_SETTINGS_PATH = CARD_CONTROLS_PATH + "/cards/{cardId}/settings";

  String SUBSCRIPTIONS_PATH = CARD_CONTROLS_PATH + "/subscriptions";

  /**
   * Holds the same string as SUBSCRIPTIONS_PATH, written out in full.
   */
  String SUBSCRIPTIONS_PATH_ALT = "api/CardControls/subscriptions";

  // Get the cards details service.
  @GET(CARDS_PATH)
  @ResponseEvent(CardControlsErrorsRequest.class)
  void getCards();

  // Update the settings to the particular the card id.
  @PUT(CARD_SETTINGS_PATH)
  @Pulling(httpStatusCode = HTTP_ACCEPTED, intervalInMillis = POLL_INTERVAL_MS, maxTimeInMillis = POLL_TIMEOUT_MS, timeoutHttpCode = HTTP_UNAVAILABLE)
  @ResponseEvent(CardControlsResultEvent.class)
  void updateCardSettings(@Path("cardId") String cardId, @Body CardSettings cardSettings);

  // To update the subscription details for the card.
  @PUT(SUBSCRIPTIONS_PATH)
  @ResponseEvent(ResponseLoader.class)
  void updateSubscriptions(@Body List<CardLink> cardLinks);

  @GET(TENANTS_PATH)
  @ResponseEvent(ErrorRecordLoader.class)
  void getTenants();

  @GET(SUBSCRIPTIONS_PATH)
  @ResponseEvent(ErrorListLoader.class)
  void getSubscriptions();

}
