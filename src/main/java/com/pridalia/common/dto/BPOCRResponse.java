/*
 * A read-only response holding the biller details and the amount due sent back by the service.
 * Gson fills each field from the capitalized key in its annotation, and any field missing from the
 * JSON stays null.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BPOCRResponse implements Serializable {
    /**
     * Boxed Double, so a missing amount comes back null; check it before unboxing.
     */
    @Expose
    @SerializedName("AmountDue")
    private Double AmountDue;
    @Expose
    @SerializedName("BillerAccountNumber")
    private String BillerAccountNumber;
    @Expose
    @SerializedName("BillerAddressCity")
    private String BillerAddressCity;
    @Expose
    @SerializedName("BillerAddressLine1")
    private String BillerAddressLine1;
    @Expose
    @SerializedName("BillerAddressState")
    private String BillerAddressState;
    /**
     * Kept as a String, which keeps the leading zeros that a number would drop.
     */
    @Expose
    @SerializedName("BillerAddressZip4")
    private String BillerAddressZip4;
    @Expose
    @SerializedName("BillerName")
    private String BillerName;

    public Double getAmountDue() {
        return this.AmountDue;
    }

    public String getBillerAccountNumber() {
        return this.BillerAccountNumber;
    }

    public String getBillerAddressCity() {
        return this.BillerAddressCity;
    }

    public String getBillerAddressLine1() {
        return this.BillerAddressLine1;
    }

    public String getBillerAddressState() {
        return this.BillerAddressState;
    }

    public String getBillerAddressZip4() {
        return this.BillerAddressZip4;
    }

    public String getBillerName() {
        return this.BillerName;
    }
}
