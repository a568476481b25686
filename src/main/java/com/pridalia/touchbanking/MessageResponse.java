package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

/**
 * A response option of an in-app message; the subclass is chosen by its type.
 */
public class MessageResponse {

    public enum ResponseType {
        LINK,
        DISMISS
    }

    protected String type;

    @SerializedName("trackingLink")
    private String trackingLink;

    public String getTrackingLink() {
        return trackingLink;
    }
}
