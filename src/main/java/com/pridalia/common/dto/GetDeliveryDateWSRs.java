package com.pridalia.common.dto;

import java.io.Serializable;

/** Reply of the delivery-date service: its text form is the delivery date. */
public class GetDeliveryDateWSRs implements Serializable {
    private static final long serialVersionUID = 1L;

    private Status status;
    private CEDate deliveryDate;

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return deliveryDate != null && deliveryDate.getValue() != null ? deliveryDate.getValue() : "";
    }
}
