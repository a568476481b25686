/*
 * Postal address read from JSON: four strings that Gson fills from the keys named in each
 * annotation. There are no setters, so the values come only from deserialization.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpayAddress implements Serializable {
    /**
     * Each field stays null when its key is absent from the JSON.
     */
    @Expose
    @SerializedName("AddressLine1")
    private String AddressLine1;
    @Expose
    @SerializedName("City")
    private String City;
    @Expose
    @SerializedName("State")
    private String State;
    @Expose
    @SerializedName("PostalCode")
    private String PostalCode;

    public String getAddressLine1() {
        return this.AddressLine1;
    }

    public String getCity() {
        return this.City;
    }

    public String getState() {
        return this.State;
    }

    public String getPostalCode() {
        return this.PostalCode;
    }
}
