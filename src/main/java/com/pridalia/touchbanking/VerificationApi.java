package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.ResponseEvent;

/**
 * Out-of-band verification: the user's registered phones, sending a code to one of them and
 * answering the challenge with it. Replies go to DefaultResponseHandler.
 */
public interface VerificationApi {
    // The tree names no OOBA paths: plain REST paths in the api/ namespace, like the siblings.
    String PHONES_PATH = "api/ooba/phones";
    String PHONE_PATH = PHONES_PATH + "/{phoneId}";
    String CHALLENGE_PATH = "api/ooba/challenges/{challengeId}";

    /** Loads the registered phones (when the session needs verification). */
    @GET(PHONES_PATH)
    @ResponseEvent(PhoneListOfListResource.class)
    void start();

    /** Loads the registered phones once enrollment has been explained. */
    @GET(PHONES_PATH)
    @ResponseEvent(PhoneListOfListResource.class)
    void completeEnrollment();

    /** Loads the registered phones to pick another one. */
    @GET(PHONES_PATH)
    @ResponseEvent(PhoneListOfListResource.class)
    void changePhone();

    @POST(PHONES_PATH)
    @ResponseEvent(PhoneListResource.class)
    void addPhone(@Body RegisteredPhone phone);

    @PUT(PHONE_PATH)
    @ResponseEvent(PhoneListResource.class)
    void updatePhone(@Path("phoneId") String phoneId, @Body RegisteredPhone phone);

    /** Verifies the code sent to a phone being enrolled. */
    @POST(PHONE_PATH + "/verification")
    @ResponseEvent(VoidResourceAlt.class)
    void sendVerificationCode(@Path("phoneId") String phoneId, @Body VerificationCodeRequest request);

    /** Sends a new code to a phone being enrolled. */
    @POST(PHONE_PATH + "/delivery")
    @ResponseEvent(OobaErrorsVoidResource.class)
    void sendNewDeliveryRequest(@Path("phoneId") String phoneId, @Body DeliveryMethodRequest request);

    /** Sends the challenge code again; the reply is the renewed challenge. */
    @POST(CHALLENGE_PATH + "/delivery")
    @ResponseEvent(OobaErrorInfoResourceAlt.class)
    void sendDeliveryRequest(@Path("challengeId") String challengeId, @Body PhoneDeliveryRequest request);

    @POST(CHALLENGE_PATH)
    @ResponseEvent(OobaErrorInfoResource.class)
    void verifyChallenge(@Path("challengeId") String challengeId, @Body ChallengeAnswer answer);
}
