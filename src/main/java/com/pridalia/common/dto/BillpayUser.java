/*
 * Bill-pay user state read from JSON: a status, a login timestamp and a set of P2P flags. The
 * flags are primitive booleans that read false when their key is absent, except IsP2PDown, which
 * arrives as a string. Apart from FeatureAccess, which is a public field, every member is reached
 * through a getter.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpayUser implements Serializable {
    @Expose
    @SerializedName("Status")
    private String Status;
    /**
     * Kept as text, so callers compare its string value rather than test a boolean.
     */
    @Expose
    @SerializedName("IsP2PDown")
    private String IsP2PDown;
    /**
     * The timestamp is stored as received and not parsed here.
     */
    @Expose
    @SerializedName("LastSuccessfulLoginTimestamp")
    private String LastSuccessfulLoginTimestamp;
    @Expose
    @SerializedName("HasOutstandingLDD")
    private boolean HasOutstandingLDD;
    @Expose
    @SerializedName("IntegratedP2PEnabled")
    private boolean IntegratedP2PEnabled;
    @Expose
    @SerializedName("HasP2PEligibleConfirmedAccounts")
    private boolean HasP2PEligibleConfirmedAccounts;
    @Expose
    @SerializedName("HasP2PEligibleUnconfirmedAccounts")
    private boolean HasP2PEligibleUnconfirmedAccounts;
    @Expose
    @SerializedName("P2PDirect")
    private boolean P2PDirect;
    @Expose
    @SerializedName("P2PRegistered")
    private boolean P2PRegistered;
    /**
     * Public and without accessors, so code reads and writes it directly; Gson still maps it
     * through the annotation.
     */
    @Expose
    @SerializedName("FeatureAccess")
    public String FeatureAccess;

    public String getStatus() {
        return this.Status;
    }

    public String getIsP2PDown() {
        return this.IsP2PDown;
    }

    public String getLastSuccessfulLoginTimestamp() {
        return this.LastSuccessfulLoginTimestamp;
    }

    public boolean isHasOutstandingLDD() {
        return this.HasOutstandingLDD;
    }

    public boolean isIntegratedP2PEnabled() {
        return this.IntegratedP2PEnabled;
    }

    public boolean isHasP2PEligibleConfirmedAccounts() {
        return this.HasP2PEligibleConfirmedAccounts;
    }

    public boolean isHasP2PEligibleUnconfirmedAccounts() {
        return this.HasP2PEligibleUnconfirmedAccounts;
    }

    public boolean isP2PDirect() {
        return this.P2PDirect;
    }

    public boolean isP2PRegistered() {
        return this.P2PRegistered;
    }
}
