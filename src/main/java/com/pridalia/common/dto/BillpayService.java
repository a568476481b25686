/*
 * One entry of the sponsor profile's Services list, read from JSON as a single service type
 * string.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpayService implements Serializable {
    @Expose
    @SerializedName("ServiceType")
    private String ServiceType;

    public String getServiceType() {
        return this.ServiceType;
    }
}
