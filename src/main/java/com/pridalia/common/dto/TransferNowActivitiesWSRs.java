/*
 * Read-only reply holding a Status block and an array of TransfersList entries. The getter returns
 * the array itself, so changing its elements changes the held reply.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/** Stand-in: the Transfer Now activity list reply. */
public class TransferNowActivitiesWSRs implements Serializable {

    private static final long serialVersionUID = 1L;

    private Status status;
    private TransfersList[] transfersList;

    public Status getStatus() {
        return status;
    }

    public TransfersList[] getTransfersList() {
        return transfersList;
    }
}
