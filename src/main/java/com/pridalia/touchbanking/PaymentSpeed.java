/*
 * Gson-mapped, Serializable description of one payment speed option: its speed name, the expected
 * delivery as a UTC Date and as a display string, and the expected fee as a MonetaryAmount. Its
 * getters return the stored values unformatted, unlike ExpectedDelivery, which formats its date.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class PaymentSpeed implements Serializable {

    @SerializedName("expectedDeliveryDateUtc")
    private Date expectedDeliveryDateUtc;

    @SerializedName("expectedDeliveryDisplayDate")
    private String expectedDeliveryDisplayDate;

    @SerializedName("expectedDeliveryFee")
    private MonetaryAmount expectedDeliveryFee;

    @SerializedName("paymentSpeed")
    private String paymentSpeed;

    public String getPaymentSpeed() {
        return this.paymentSpeed;
    }

    public String getExpectedDeliveryDisplayDate() {
        return this.expectedDeliveryDisplayDate;
    }

    public Date getExpectedDeliveryDateUtc() {
        return this.expectedDeliveryDateUtc;
    }

    public MonetaryAmount getExpectedDeliveryFee() {
        return this.expectedDeliveryFee;
    }
}
