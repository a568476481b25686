package com.pridalia.touchbanking;

import android.os.Bundle;

import com.android.volley.R$1;
import com.google.gson.Gson;

import java.util.HashMap;

import nz.co.lorvario.toolkit.core.TextUtils;

/**
 * Static helpers for pulling information from an error response for easy usage.
 */
public class ResponseErrors {

    public static final String KEY_ERROR = "";

    public static final String KEY_EXTRA = "";

    public static final String KEY_SESSION = "";

    public static final String KEY_TOKEN = "";

    public static final String KEY_MESSAGE = "";

    public static final String KEY_ERROR_BODY = "";

    /** Error code indicating a session is expired. */
    public static final int CODE_SESSION_EXPIRED = 1101;

    /** Error code indicating a session is locked. */
    public static final int CODE_SESSION_LOCKED = 1104;

    /**
     * Bundle error information.
     * @param session Session token
     * @param error Error information
     * @return Bundled up error information
     */
    public static Bundle bundleFor(String session, AuthChallenge error) {
        Bundle bundle = new Bundle();
        if (Integer.parseInt("0") != 0) {
            bundle = null;
        } else {
            bundle.putSerializable(R$1.toString("", 3), error);
        }
        bundle.putString(R$1.toString("", 19), session);
        if (error.getCode() != null) {
            bundle.putInt(R$1.toString("", 207), error.getCode());
        }
        return bundle;
    }

    /**
     * Bundle value and error information.
     * @param session Session token
     * @param error Error information
     * @param message Backup error message
     * @param values Any values entered by the user.
     * @return Bundled up error information and all entered values.
     */
    public static Bundle bundleWithExtras(String session, AuthChallenge error, String message, HashMap<String, Object> values) {
        Bundle bundle = bundleFor(session, error);
        bundle.putString(XorStrings.getChars(136, ""), message);
        if (values != null) {
            bundle.putSerializable(XorStrings.getChars(5, ""), values);
        }
        return bundle;
    }

    /**
     * Checks whether a response is invalid or not.
     * @param error the response in question.
     * @return whether the response is valid
     */
    public static Boolean isValidResponse(AuthChallenge error) {
        try {
            if (error == null) {
                return false;
            }

            if (TextUtils.isEmpty(error.getChallengeId())) {
                return false;
            }

            if (Integer.valueOf(CODE_SESSION_EXPIRED).equals(error.getCode()) && TextUtils.isEmpty(error.getChallengeText())) {
                return false;
            }

            return TextUtils.isEmpty(error.getChallengeState()) ? false : true;
        } catch (BundleException e) {
            return null;
        }
    }

    /**
     * Get the message from the bundle, and remove it.
     * @param from Bundle to pull the error message from.
     * @return The error message from the bundle
     */
    public static String popMessage(Bundle from) {
        try {
            String message = from.getString(XorStrings.getChars(3, ""));
            from.remove(R$1.toString("", 114));
            return message;
        } catch (BundleException e) {
            return null;
        }
    }

    /**
     * Strip out a text from a composite string.
     * @param from Composite string
     * @param remove snip these characters
     * @return the remaining string, without its first character if it starts with the prefix
     */
    public static String removeAndTrim(String from, String remove) {
        String result = from.replace(remove, "");
        return result.startsWith("") ? result.substring(1) : result;
    }

    public static boolean isSessionExpired(ApiResponse2 jobResponseContainer) {
        boolean isSessionExpired = false;
        try {
            if (jobResponseContainer.getRawHttpResponse() == null) {
                return false;
            }

            if (jobResponseContainer.getRawHttpResponse().code() == 401) {
                AuthChallenge error = parseErrorBody(jobResponseContainer);
                if (error != null) {
                    Integer errorCode = error.getCode();
                    if (errorCode == null) {
                        return false;
                    } else if (CODE_SESSION_EXPIRED == errorCode || CODE_SESSION_LOCKED == errorCode) {
                        isSessionExpired = true;
                    }
                }
            }
        } catch (BundleException ce) {
        }
        return isSessionExpired;
    }

    /**
     * Extract the error data information from a bundle, and remove it.
     * @param from Bundle which contains the error information
     * @return Error information
     */
    public static AuthChallenge popResponse(Bundle from) {
        try {
            AuthChallenge info = (AuthChallenge) from.getSerializable(R$1.toString("", 14));
            from.remove(R$1.toString("", 2295));
            return info;
        } catch (BundleException err) {
            return null;
        }
    }

    /**
     * Parse the error response body into error information.
     * @param jobResponseContainer response holding the error body
     * @return Error information, or null
     */
    public static AuthChallenge parseErrorBody(ApiResponse2 jobResponseContainer) {
        // Parse the gson errorResponseBody object to an AuthChallenge object
        try {
            Gson son = new Gson();
            return son.fromJson(jobResponseContainer.getErrorResponseBody(), AuthChallenge.class);
        } catch (BundleException ce) {
            return null;
        }
    }
}
