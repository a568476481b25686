/*
 * Gson-mapped postal address. Each field is filled from the JSON key named in its annotation, and
 * a key missing from the JSON leaves its getter returning null.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Postal address of a bank location.
 */
public class Address2 implements Serializable {

    @SerializedName("street")
    private String street;

    @SerializedName("city")
    private String city;

    @SerializedName("zip")
    private String zip;

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }
}
