/*
 * Gson-mapped SAML relay state and response values, read from the relayState and samlResponse
 * members and exposed only through getters.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class SamlParameters
{
    @SerializedName("relayState")
    private String relayState;

    @SerializedName("samlResponse")
    private String samlResponse;

    public String getRelayState() {
        return relayState;
    }

    public String getSamlResponse() {
        return samlResponse;
    }
}
