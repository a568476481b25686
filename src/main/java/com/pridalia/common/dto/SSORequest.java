/*
 * Gson body for a sign-on request whose two string fields are written under the lower-case JSON
 * keys iv and ticket. It has setters only, so it is meant to be built and serialized.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SSORequest implements Serializable {
    @Expose
    @SerializedName("iv")
    private String Iv;
    @Expose
    @SerializedName("ticket")
    private String Ticket;

    public void setIv(String iv) {
        this.Iv = iv;
    }

    public void setTicket(String ticket) {
        this.Ticket = ticket;
    }
}
