/*
 * Holds an array of Transfer records; the getter and setter pass the same array reference,
 * uncopied, and it may be null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class DetailTransfersList implements Serializable {

    private Transfer[] transfer;

    public Transfer[] getTransfer() {
        return transfer;
    }

    public void setTransfer(Transfer[] transfer) {
        this.transfer = transfer;
    }
}
