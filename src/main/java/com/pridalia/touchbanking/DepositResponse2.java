package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A class containing data about a mobile check deposit that was submitted to the service.
 */
public class DepositResponse2 implements Serializable {

    /**
     * Java serialization of this class succeeds only if any non-null DepositOffer and
     * SpendingLimits values are also Serializable.
     */
    @SerializedName("depositId") private String depositId;
    @SerializedName("allowRetry") private boolean allowRetry;
    /**
     * immediateFundOffer and limits are set only by deserialization; instances built with the
     * constructor hold null here.
     */
    @SerializedName("immediateFundOffer") private DepositOffer immediateFundOffer;
    @SerializedName("limits") private SpendingLimits limits;

    /**
     * Create a new DepositResponse instance with a deposit identifier and a retry flag.
     * @param depositId the deposit identifier
     * @param allowRetry a flag indicating whether or not the deposit request can be retried
     */
    public DepositResponse2(String depositId, boolean allowRetry) {
        this.depositId = depositId;
        this.allowRetry = allowRetry;
    }

    /**
     * Get the identifier of the deposit
     * @return the deposit identifier
     */
    public String getDepositId() {
        return this.depositId;
    }

    /**
     * Get a flag which indicates whether or not this deposit request can be retried.
     * @return true if this deposit request can be retried, otherwise false
     */
    public boolean getAllowRetry() {
        return allowRetry;
    }

    /**
     * Get any offer to immediately fund this deposit
     * @return The offer to immediately fund the check that was deposited
     */
    public DepositOffer getImmediateFundOffer() {
        return immediateFundOffer;
    }

    /**
     * Get the spending limits returned with this deposit
     * @return The spending limits
     */
    public SpendingLimits getLimits() {
        return limits;
    }
}
