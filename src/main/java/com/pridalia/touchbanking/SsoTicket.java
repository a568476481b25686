/*
 * Gson-mapped SSO ticket model: each field is read from the JSON key named in its @SerializedName,
 * exposed through a getter, and the object can be copied with clone. isComplete reports whether
 * the domain and external tenant id are both present.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import nz.co.lorvario.toolkit.core.TextUtils;

public class SsoTicket extends BaseModel {

    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("initializationVector")
    private String initializationVector;

    /**
     * Public as well as returned by getTicket, so callers can also write this field directly.
     */
    @SerializedName("ticket")
    public String ticket;

    @SerializedName("ticketType")
    public String ticketType;

    @SerializedName("externalTenantId")
    private String externalTenantId;

    @SerializedName("domain")
    private String domain;


    public String getTicketType() {
        return ticketType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * Returns the result of BaseModel's clone, cast to SsoTicket; the catch makes it return null
     * if CloneFailureException is thrown.
     */
    @Override
    public SsoTicket clone() {
        try {
            return (SsoTicket) super.clone();
        } catch (CloneFailureException e) {
            return null;
        }
    }

    public String getInitializationVector() {
        return initializationVector;
    }

    public String getExternalTenantId() {
        return externalTenantId;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Requires both domain and externalTenantId to be non-empty according to TextUtils.isEmpty;
     * e.g. domain "a" with a null tenant id gives false. Ticket, type and expiry are not checked.
     */
    public boolean isComplete() {
        boolean ticketDataComplete = false;
        try {
            ticketDataComplete = (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(externalTenantId));
        } catch (CloneFailureException e) {
        }
        return ticketDataComplete;
    }
}
