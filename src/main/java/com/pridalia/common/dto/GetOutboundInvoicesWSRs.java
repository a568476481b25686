/*
 * Reply pairing a Status with a list of InvoiceData records; the list is stored by reference and
 * is null, not empty, until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

public class GetOutboundInvoicesWSRs implements Serializable {

    private Status status;
    private List<InvoiceData> invoiceData;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<InvoiceData> getInvoiceData() {
        return invoiceData;
    }

    public void setInvoiceData(List<InvoiceData> invoiceData) {
        this.invoiceData = invoiceData;
    }
}
