/*
 * Reply pairing a Status with an array of Payment records; both are kept by reference and start
 * out null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetPaymentsWSRs implements Serializable {

    private Status status;
    private Payment[] payment;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Payment[] getPayment() {
        return payment;
    }

    public void setPayment(Payment[] payment) {
        this.payment = payment;
    }
}
