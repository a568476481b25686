/*
 * Request body holding one push token, which Gson writes under the key pushToken.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class PushTokenRequest {

    @SerializedName("pushToken")
    private String pushToken;

    public PushTokenRequest(String pushToken) {
        this.pushToken = pushToken;
    }
}
