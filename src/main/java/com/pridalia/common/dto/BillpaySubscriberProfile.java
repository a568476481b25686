/*
 * Subscriber details read from JSON: an email address and its status, a postal address and a
 * nested P2P profile. The outer object is read-only; only the nested status code can change after
 * parsing.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpaySubscriberProfile implements Serializable {
    @Expose
    @SerializedName("EmailAddressStatus")
    private String EmailAddressStatus;
    @Expose
    @SerializedName("EmailAddress")
    private String EmailAddress;
    @Expose
    @SerializedName("Address")
    private BillpayAddress Address;
    @Expose
    @SerializedName("P2PProfile")
    private P2PProfile P2PProfile;

    public String getEmailAddressStatus() {
        return this.EmailAddressStatus;
    }

    public String getEmailAddress() {
        return this.EmailAddress;
    }

    public BillpayAddress getAddress() {
        return this.Address;
    }

    public P2PProfile getP2PProfile() {
        return this.P2PProfile;
    }

    /**
     * Nested P2P profile, read from the P2PProfile key.
     */
    public static class P2PProfile implements Serializable {
        /**
         * Boolean object, so it is null when the IsP2PRegistered key is missing.
         */
        @Expose
        @SerializedName("IsP2PRegistered")
        private Boolean IsP2PRegistered;
        @Expose
        @SerializedName("P2PStatusCode")
        private String P2PStatusCode;

        public Boolean getIsP2PRegistered() {
            return this.IsP2PRegistered;
        }

        public String getP2PStatusCode() {
            return this.P2PStatusCode;
        }

        /**
         * This is the only setter in the file, so the status code is the one value callers can
         * change after parsing.
         */
        public void setP2PStatusCode(String p2PStatusCode) {
            this.P2PStatusCode = p2PStatusCode;
        }
    }
}
