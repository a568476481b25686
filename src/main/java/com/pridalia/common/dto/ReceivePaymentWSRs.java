/*
 * Reply wrapper that carries only a Status block, read and replaced through plain accessors.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ReceivePaymentWSRs implements Serializable {

    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
