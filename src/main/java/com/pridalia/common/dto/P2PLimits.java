/*
 * Per-service-type limits read from JSON: a type string and an array of Limits entries.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P2PLimits implements Serializable {
    @Expose
    @SerializedName("ServiceType")
    private String ServiceType;
    /**
     * Inside this class, a bare Limits used in an expression names this field, not the type.
     */
    @Expose
    @SerializedName("Limits")
    private Limits[] Limits;

    public String getServiceType() {
        return this.ServiceType;
    }

    public Limits[] getLimits() {
        return this.Limits;
    }
}
