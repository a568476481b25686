/*
 * Declares the deposit REST endpoints for the rest client, which builds the implementation from
 * these annotations. Each method's @ResponseEvent names the class that handles its response, and
 * @Body objects are sent as the request body. Methods mapped to @GET("") or @POST("") take the
 * whole target URL at call time through @DynamicUrl. The two status and URL lookups return a
 * RequestTracker; the other methods return nothing and report results only through their response
 * event.
 */
package com.pridalia.touchbanking;

import com.pridalia.coremodule.utils.BitmapConverter;
import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Headers;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.RawBody;
import com.pridalia.restclient.http.ResponseEvent;

public interface DepositApi
{
    /**
     * Values meant for the side argument of uploadDepositImage, which fills the {side} segment of
     * IMAGES_PATH.
     */
    String SIDE_FRONT = "front",
           SIDE_BACK = "back",
           SIDE_BOTH = "both";

    String API_BASE_PATH = "api/",
           DEPOSITS_PATH = "api/deposits",
           VALIDATE_PATH = "api/deposits/validate",
           IMAGES_PATH = "api/deposits/new/images/{side}",
           OFFER_PATH = "api/deposits/offer?$expand=depositAccount";

    String STATUS_QUERY_PARAM = "status";


    @ResponseEvent(value = DepositErrorsLoaderA.class)
    @POST(DEPOSITS_PATH)
    void createDeposit(@Body DepositRequest request);

    @ResponseEvent(value = DepositErrorsLoaderB.class)
    @POST(VALIDATE_PATH)
    void validateDeposit(@Body DepositValidationRequest request);

    @ResponseEvent(DepositErrorLoader.class)
    @POST(OFFER_PATH)
    void acceptDepositOffer(@Body DepositAcceptRequest request);

    /**
     * Sends the challenge to the URL given in challengeEstablishUrl with the extra header
     * X-Authorization: MFA.
     */
    @Headers("X-Authorization: MFA")
    @ResponseEvent(DepositErrorsLoaderA.class)
    @POST("")
    void postMfaAuthorizedRequest(@DynamicUrl String challengeEstablishUrl,
                                  @Body AuthChallenge authChallenge);

    /**
     * Posts the raw JPEG bytes unchanged as the body; side replaces {side}, so "front" yields
     * api/deposits/new/images/front.
     */
    @Headers("Content-Type: image/jpeg")
    @ResponseEvent(DepositImageUploadEvent.class)
    @POST(IMAGES_PATH)
    void uploadDepositImage(@RawBody(contentType = "image/jpeg") byte[] image,
                            @Path("side") String side);

    /**
     * The status value is added to the given URL as the query parameter named by
     * STATUS_QUERY_PARAM, that is "status".
     */
    @ResponseEvent(DepositErrorsEvent.class)
    @GET("")
    RequestTracker getDepositsByStatus(@Query(STATUS_QUERY_PARAM) String status,
                                       @DynamicUrl String url);

    @ResponseEvent(DepositErrorsEvent.class)
    @GET("")
    RequestTracker getDepositByUrl(@DynamicUrl String url);

    /**
     * BitmapConverter turns the response body into the Bitmap that DepositImageEvent receives.
     */
    @BodyConverter(BitmapConverter.class)
    @ResponseEvent(DepositImageEvent.class)
    @GET("")
    void getDepositImage(@DynamicUrl String url);
}
