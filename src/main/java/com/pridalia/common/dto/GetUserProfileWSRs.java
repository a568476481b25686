/*
 * Reply pairing a Status with a user id string; the accessors spell the property CEUserID, while
 * the field is cEUserID.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetUserProfileWSRs implements Serializable {

    private Status status;
    private String cEUserID;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getCEUserID() {
        return cEUserID;
    }

    public void setCEUserID(String cEUserID) {
        this.cEUserID = cEUserID;
    }
}
