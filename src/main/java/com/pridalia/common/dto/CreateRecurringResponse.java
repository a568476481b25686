/*
 * Reply read from JSON that exposes only an actual payment date, kept as text and read-only.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateRecurringResponse implements Serializable {
    @Expose
    @SerializedName("ActualPaymentDate")
    private String ActualPaymentDate;

    public String getActualPaymentDate() {
        return this.ActualPaymentDate;
    }
}
