/*
 * Holds an access-token response as Gson reads it: the token, its type, lifetime fields, a payees
 * flag and a user. Every value except user and userName is a String, so callers must parse the
 * expiry times and the flag themselves. The fixed serialVersionUID keeps Java-serialized copies
 * readable for as long as the field layout stays compatible.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpayAccessToken implements Serializable {
    private static final long serialVersionUID = 4194091802334956831L;
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName(".expires")
    private String Expires;
    @Expose
    @SerializedName("expires_in")
    private String expiresIn;
    @Expose
    @SerializedName("hasPayees")
    private String hasPayees;
    @Expose
    @SerializedName(".issued")
    private String Issued;
    @Expose
    @SerializedName("token_type")
    private String tokenType;
    @Expose
    private BillpayUser user;
    /**
     * Typed Object, so Gson fills it from whatever the JSON holds: a String for a string, a Double
     * for a number, a map for an object, or null.
     */
    @Expose
    private Object userName;

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getExpires() {
        return this.Expires;
    }

    public String getExpiresIn() {
        return this.expiresIn;
    }

    public String getHasPayees() {
        return this.hasPayees;
    }

    public String getIssued() {
        return this.Issued;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public BillpayUser getUser() {
        return this.user;
    }

    public Object getUserName() {
        return this.userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpires(String expires) {
        this.Expires = expires;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setHasPayees(String hasPayees) {
        this.hasPayees = hasPayees;
    }

    public void setIssued(String issued) {
        this.Issued = issued;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUser(BillpayUser user) {
        this.user = user;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }
}
