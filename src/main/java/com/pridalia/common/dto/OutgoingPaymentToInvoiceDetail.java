/*
 * Details of a payment made toward an invoice: the invoice sender's first and last names, the
 * amount paid and the invoice status string. Each field has a plain getter and setter.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class OutgoingPaymentToInvoiceDetail implements Serializable {

    private String invoiceSenderFirstName;
    private String invoiceSenderLastName;
    /**
     * Primitive double, so an unset amount reads 0.0 rather than null and can't be told apart from
     * a real zero.
     */
    private double invAmountPaid;
    private String invStatus;

    public String getInvoiceSenderFirstName() {
        return invoiceSenderFirstName;
    }

    public void setInvoiceSenderFirstName(String invoiceSenderFirstName) {
        this.invoiceSenderFirstName = invoiceSenderFirstName;
    }

    public String getInvoiceSenderLastName() {
        return invoiceSenderLastName;
    }

    public void setInvoiceSenderLastName(String invoiceSenderLastName) {
        this.invoiceSenderLastName = invoiceSenderLastName;
    }

    public double getInvAmountPaid() {
        return invAmountPaid;
    }

    public void setInvAmountPaid(double invAmountPaid) {
        this.invAmountPaid = invAmountPaid;
    }

    public String getInvStatus() {
        return invStatus;
    }

    public void setInvStatus(String invStatus) {
        this.invStatus = invStatus;
    }
}
