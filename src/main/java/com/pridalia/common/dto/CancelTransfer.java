package com.pridalia.common.dto;

/** Stand-in: the reply to cancelling a Transfer Now transfer. */
public class CancelTransfer extends CancelAndStopPaymentRs {

    private String rqUID;

    public String getRqUID() {
        return rqUID;
    }
}
