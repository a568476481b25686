/*
 * One disclosure entry read from JSON: a type string and a URL string. Both are read-only and null
 * when their key is missing.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpayLDDEnrollmentDetail implements Serializable {
    @Expose
    @SerializedName("DisclosureType")
    private String DisclosureType;
    @Expose
    @SerializedName("DisclosureURL")
    private String DisclosureURL;

    public String getDisclosureType() {
        return this.DisclosureType;
    }

    public String getDisclosureURL() {
        return this.DisclosureURL;
    }
}
