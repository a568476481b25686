package com.pridalia.common.dto;

import java.io.Serializable;

/** The status block of a web-service reply: a code, its description and optional details. */
public class Status implements Serializable {

    private static final long serialVersionUID = 1L;

    private String statusCode;
    private String statusDesc;
    private StatusDetail statusDetail;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public StatusDetail getStatusDetail() {
        return statusDetail;
    }
}
