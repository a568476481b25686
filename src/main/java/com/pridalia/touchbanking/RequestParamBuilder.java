/*
 * Builds authentication maps and query strings from values held in EncryptedPreferences.
 * createAuthParams copies a stored token into a one-entry map. buildSignedQuery checks the
 * parameter list for a session pair and adds one through addSessionParam when it is absent. It
 * then appends every name and value to the request text, logging each step. setStaticIntField
 * writes an int into a static field by reflection, bypassing access checks.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestParamBuilder {

    public static Map<String, String> createAuthParams(EncryptedPreferences preferences) {
        Map<String, String> authParams2 = new HashMap<>();
        // Each call builds a new map, so callers can add entries without affecting other requests.
        String authToken = preferences.getValue(R$1.toString("", 1));
        authParams2.put(R$1.toString("", 5), authToken);
        return authParams2;
    }

    public static void setStaticIntField(Class onStaticIntField, String str, int i) throws Exception {
        try {
            Field declaredField = onStaticIntField.getDeclaredField(str);
            declaredField.setAccessible(true);
            // The target is null because the field is static. A missing field raises
            // NoSuchFieldException, which is not caught here and propagates through the throws
            // clause.
            declaredField.setInt(null, i);
        } catch (ReflectionException e) {
        }
    }

    // Makes sure the session parameter is present, then appends all parameters to the request.
    public static String buildSignedQuery(ArrayList<NameValuePair> queryParams, EncryptedPreferences preferences, String request) {
        String sessionId = preferences.getValue(R$1.toString("", 4));
        // When the list is null, nothing is appended and the request comes back unchanged.
        if (!BillPayUtils.isNull((Object) queryParams)) {
            NameValuePair nameValuePair = new BasicNameValuePair(R$1.toString("", -79), sessionId);
            // BasicNameValuePair equality compares both name and value. A pair with the same name
            // but a different value therefore counts as absent, and another pair is added.
            if (!queryParams.contains(nameValuePair)) {
                for (int i = 0; i < queryParams.size(); i++) {
                    Logger3.logWarning(R$1.toString("", 441), queryParams.get(i).toString());
                }
                // This mutates the caller's list, so the added pair stays in it after this method
                // returns.
                addSessionParam(queryParams, preferences);
            }
            if (!queryParams.isEmpty()) {
                String queryStr = "" + "";
                for (NameValuePair params : queryParams) {
                    String paramStr = params.getName() + "" + params.getValue();
                    Logger3.logWarning(XorStrings.getChars(9, ""), XorStrings.getChars(31, "") + params.getName() + XorStrings.getChars(5, "") + params.getValue());
                    if (queryStr.length() > 1) {
                        queryStr = queryStr + "" + paramStr;
                    } else {
                        queryStr = queryStr + paramStr;
                    }
                }
                String logTag = R$1.toString("", 399);
                String fullRequest = R$1.toString("", -21) + request;
                Logger3.logWarning(logTag, fullRequest);
                // Names and values are appended as they are, with no URL encoding, so they must
                // already be valid in a URL.
                request = request + queryStr;
                Logger3.logWarning(R$1.toString("", 16), R$1.toString("", 4) + request);
            }
        }
        return request;
    }

    public static void addSessionParam(ArrayList<NameValuePair> queryParams, EncryptedPreferences preferences) {
        try {
            String sessionValue = preferences.getValue(XorStrings.getChars(1989, ""));
            // Appends without checking for duplicates; buildSignedQuery calls it only after its
            // contains test fails.
            queryParams.add(new BasicNameValuePair(XorStrings.getChars(2, ""), sessionValue));
        } catch (ReflectionException e) {
        }
    }
}
