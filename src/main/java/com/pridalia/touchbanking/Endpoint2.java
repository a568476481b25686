/*
 * Holds one endpoint of a contact as three strings (type, ID and display text), which Gson fills
 * from the endpointType, endpointId and endpointText keys or the constructor sets directly.
 * ContactRecord keeps a list of these.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Endpoint2 implements Serializable {

    @SerializedName("endpointType")
    private String endpointType;

    @SerializedName("endpointId")
    private String endpointId;

    @SerializedName("endpointText")
    private String endpointText;


    /**
     * Type strings that callers can pass to the constructor or compare getEndpointType against.
     */
    public static final String EMAIL_TYPE = "Email";
    public static final String MOBILE_PHONE_TYPE = "MobilePhone";
    public static final String ACCOUNT_TYPE = "Account";

    public Endpoint2(String endpointType, String endpointId, String endpointText) {
        this.endpointType = endpointType;
        this.endpointId = endpointId;
        this.endpointText = endpointText;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getEndpointText() {
        return endpointText;
    }

    public String getEndpointType() {
        return endpointType;
    }
}
