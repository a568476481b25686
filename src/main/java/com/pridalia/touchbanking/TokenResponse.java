/*
 * Gson model of a token reply: the token string, its type, and the absoluteExpiration, notBefore
 * and slidingExpiration dates. It has getters only, so its values come from deserialization.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TokenResponse  {
    @SerializedName("absoluteExpiration")
    private Date absoluteExpiration;
    @SerializedName("notBefore")
    private Date notBefore;
    @SerializedName("slidingExpiration")
    private Date slidingExpiration;
    @SerializedName("token")
    private String token;
    @SerializedName("tokenType")
    private String tokenType;

    public Date getAbsoluteExpiration() {
        return this.absoluteExpiration;
    }

    public Date getNotBefore() {
        return this.notBefore;
    }

    public Date getSlidingExpiration() {
        return this.slidingExpiration;
    }

    public String getToken() {
        return this.token;
    }

    public String getTokenType() {
        return this.tokenType;
    }
}
