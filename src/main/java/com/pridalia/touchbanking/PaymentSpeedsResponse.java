/*
 * Gson-mapped response wrapping the paymentSpeeds list. The getter returns the stored list, which
 * is null when absent.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentSpeedsResponse {

    @SerializedName("paymentSpeeds")
    private List<PaymentSpeed> paymentSpeeds;

    public List<PaymentSpeed> getPaymentSpeeds() {
        return this.paymentSpeeds;
    }
}
