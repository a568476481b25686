/*
 * Gson maps the contactId, firstName, lastName and endpoints JSON fields onto this Serializable
 * holder, which has getters but no setters. Each getter returns the stored value, the endpoints
 * list included, and any field absent from the JSON stays null.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactDetails implements Serializable {

    @SerializedName("contactId")
    private String contactId;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("endpoints")
    private ArrayList<Endpoint2> endpoints;

    @SerializedName("lastName")
    private String lastName;

    public String getContactId() {
        return this.contactId;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public ArrayList<Endpoint2> getEndpoints() {
        return this.endpoints;
    }
}
