/*
 * Wraps the response's DeliveryOptions array; the getter returns the array itself, which is null
 * when the key is absent.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillPayDeliveryOptions implements Serializable {
    @Expose
    @SerializedName("DeliveryOptions")
    private BillPayDeliveryOptionsResponse[] DeliveryOptions;

    public BillPayDeliveryOptionsResponse[] getDeliveryOptions() {
        return this.DeliveryOptions;
    }
}
