/*
 * Holds a person's first name, last name and a single endpoint string, which Gson maps from JSON
 * keys of the same names via @SerializedName. Each setter assigns its field inside a try that
 * catches ContactDetailsException.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonName implements Serializable {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * A plain string, unlike Endpoint2, which splits an endpoint into type, ID and text.
     */
    @SerializedName("endpoint")
    private String endpoint;


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        try {
            this.firstName = firstName;
        } catch (ContactDetailsException e) {

        }
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        try {
            this.lastName = lastName;
        } catch (ContactDetailsException e) {
        	
        }
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        try {
            this.endpoint = endpoint;
        } catch (ContactDetailsException e) {

        }
    }

}
