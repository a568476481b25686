/*
 * One invoice record in the outbound invoices reply: ids, creation date, receiver token, three
 * status strings, total and paid amounts, a notification list and a deletable marker. Each field
 * has a plain getter and setter, so nothing here checks that the amounts or statuses agree.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

public class InvoiceData implements Serializable {

    /**
     * Boxed Long ids, so an absent value is null, and unboxing it to long without a check throws
     * NullPointerException.
     */
    private Long invId;
    private Long groupId;
    private CEDate invCreatedDate;
    private ContactToken invReceiver;
    private String invStatus;
    private String invPaymentStatus;
    private String invReceiverPaymentStatus;
    /**
     * Primitive doubles, so an unset total or paid amount reads 0.0, not null, and can't be told
     * apart from a real zero.
     */
    private double invTotal;
    private double invAmountPaid;
    /**
     * Kept by reference and null until set; an invoice with no notifications may hold null or an
     * empty list.
     */
    private List<InvoiceNotificationData> invoiceNotifications;
    /**
     * A string, not a boolean; whatever value the source sends is kept as is.
     */
    private String isDeletable;

    public Long getInvId() {
        return invId;
    }

    public void setInvId(Long invId) {
        this.invId = invId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public CEDate getInvCreatedDate() {
        return invCreatedDate;
    }

    public void setInvCreatedDate(CEDate invCreatedDate) {
        this.invCreatedDate = invCreatedDate;
    }

    public ContactToken getInvReceiver() {
        return invReceiver;
    }

    public void setInvReceiver(ContactToken invReceiver) {
        this.invReceiver = invReceiver;
    }

    public String getInvStatus() {
        return invStatus;
    }

    public void setInvStatus(String invStatus) {
        this.invStatus = invStatus;
    }

    public String getInvPaymentStatus() {
        return invPaymentStatus;
    }

    public void setInvPaymentStatus(String invPaymentStatus) {
        this.invPaymentStatus = invPaymentStatus;
    }

    public String getInvReceiverPaymentStatus() {
        return invReceiverPaymentStatus;
    }

    public void setInvReceiverPaymentStatus(String invReceiverPaymentStatus) {
        this.invReceiverPaymentStatus = invReceiverPaymentStatus;
    }

    public double getInvTotal() {
        return invTotal;
    }

    public void setInvTotal(double invTotal) {
        this.invTotal = invTotal;
    }

    public double getInvAmountPaid() {
        return invAmountPaid;
    }

    public void setInvAmountPaid(double invAmountPaid) {
        this.invAmountPaid = invAmountPaid;
    }

    public List<InvoiceNotificationData> getInvoiceNotifications() {
        return invoiceNotifications;
    }

    public void setInvoiceNotifications(List<InvoiceNotificationData> invoiceNotifications) {
        this.invoiceNotifications = invoiceNotifications;
    }

    public String getIsDeletable() {
        return isDeletable;
    }

    public void setIsDeletable(String isDeletable) {
        this.isDeletable = isDeletable;
    }
}
