/*
 * Holds the SSO payload, which Gson maps from the JSON field ssoPayload. onTokenResponse launches
 * the companion app only when it is non-empty.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class SsoResponse {
    @SerializedName("ssoPayload")
    private String ssoPayload;

    public String getSsoPayload() {
        return ssoPayload;
    }

    public void setSsoPayload(String ssoPayload) {
        try {
            this.ssoPayload = ssoPayload;
        } catch (SsoPayloadException e) {
        }
    }
}
