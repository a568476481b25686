package com.pridalia.touchbanking;

import android.text.TextUtils;

/**
 * {@link ResponseErrors} under the name the login screens use, with the checks for a challenge
 * carried in an error response.
 */
public class SessionResponses extends ResponseErrors {

    /** The response failed with an error body. */
    public static boolean hasErrorInfo(ApiResponse2 response) {
        return response.getRawHttpResponse() != null && !TextUtils.isEmpty(response.getErrorResponseBody());
    }

    public static boolean isErrorResponse(ApiResponse2 response) {
        return hasErrorInfo(response);
    }

    /** A 401 whose body carries a challenge to answer. */
    public static boolean isChallengeRequired(ApiResponse2 response) {
        return response.getRawHttpResponse() != null && response.getRawHttpResponse().code() == 401
                && Boolean.TRUE.equals(isValidResponse(parseErrorBody(response)));
    }

    public static AuthChallenge extractChallenge(ApiResponse2 response) {
        return parseErrorBody(response);
    }

    public static boolean isSessionExpired(ApiResponse2 response) {
        return ResponseErrors.isSessionExpired(response);
    }

    public static AuthChallenge parseErrorBody(ApiResponse2 response) {
        return ResponseErrors.parseErrorBody(response);
    }

    public static Boolean isValidResponse(AuthChallenge challenge) {
        return ResponseErrors.isValidResponse(challenge);
    }

    public static String removeAndTrim(String from, String remove) {
        return ResponseErrors.removeAndTrim(from, remove);
    }
}
