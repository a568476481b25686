/*
 * Request body with a phone number, a reference id and a delivery option, filled through three
 * setters. With no getters, its values are read only through serialization.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpayKBAOTPInitiateRequest implements Serializable {
    @Expose
    @SerializedName("PhoneNumber")
    private String PhoneNumber;
    /**
     * A null Integer is left out of the JSON unless the Gson instance is built with
     * serializeNulls.
     */
    @Expose
    @SerializedName("ReferenceId")
    private Integer ReferenceId;
    @Expose
    @SerializedName("DeliveryOption")
    private String DeliveryOption;

    public void setPhoneNumber(String phoneNumber) {
        this.PhoneNumber = phoneNumber;
    }

    public void setReferenceId(Integer referenceId) {
        this.ReferenceId = referenceId;
    }

    public void setDeliveryOption(String deliveryOption) {
        this.DeliveryOption = deliveryOption;
    }
}
