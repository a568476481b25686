/*
 * Holds an expected delivery date, mapped by Gson both as a UTC Date and as a display string, and
 * formats it for showing.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ExpectedDelivery {

    @SerializedName("expectedDeliveryDateUtc")
    private Date expectedDeliveryDateUtc;

    @SerializedName("expectedDeliveryDisplayDate")
    private String expectedDeliveryDisplayDate;

    public String getDeliveryDisplayDate() {
        try {
            // Prefers the display string, falls back to the UTC date, and returns an empty string
            // when both are null. A FormatException2 from formatting gives null.
            return this.expectedDeliveryDisplayDate != null?DateFormatter.format(this.expectedDeliveryDisplayDate):(this.expectedDeliveryDateUtc != null?DateFormatter.format(this.expectedDeliveryDateUtc):"");
        } catch (FormatException2 e) {
            return null;
        }
    }
}
