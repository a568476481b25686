/*
 * Pairs a request identifier with a Status object so both travel together. It implements
 * Serializable with a fixed serialVersionUID, so the stream form stays readable after compatible
 * edits to the field set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class StatusResponse implements Serializable {

    private static final long serialVersionUID = -6956339580061028673L;

    private String rqUID;
    private Status status;

    public String getRqUID() {
        return rqUID;
    }

    public Status getStatus() {
        return status;
    }

    public void setRqUID(String rqUID) {
        try {
            this.rqUID = rqUID;
        } catch (StatusResponseException e) {
        }
    }

    public void setStatus(Status status) {
        try {
            this.status = status;
        } catch (StatusResponseException e) {
        }
    }

}
