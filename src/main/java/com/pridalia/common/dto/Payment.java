/*
 * Mutable serializable bean that describes one payment. Each of its eleven fields has a plain
 * getter and setter that store and return the value as given, with no checks or copying. Callers
 * can fill it in any order, and any field may stay null, or 0 or false for the primitives, until
 * it is set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class Payment implements Serializable {

    /**
     * This is a primitive int, so an id that was never set reads as 0 and cannot be told apart
     * from a real id of 0.
     */
    private int transactionId;
    private CEDate creationDate;
    private String paymentType;
    private String personName;
    private Contact contact;
    private CEAmount transferAmount;
    private String transferStatus;
    /**
     * This primitive boolean starts as false, and its getter is named getOtpneeded rather than
     * isOtpneeded, so any code that looks up the accessor by name must use the get form.
     */
    private boolean otpneeded;
    private String recTokenValidationStatus;
    private String sendEmailTo;
    /**
     * The setter stores the caller's object itself and the getter hands back that same reference,
     * so changes made through either side are seen by both.
     */
    private OutgoingPaymentToInvoiceDetail outgoingPaymentToInvoiceDetail;

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public CEDate getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(CEDate creationDate) {
        this.creationDate = creationDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public CEAmount getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(CEAmount transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public boolean getOtpneeded() {
        return otpneeded;
    }

    public void setOtpneeded(boolean otpneeded) {
        this.otpneeded = otpneeded;
    }

    public String getRecTokenValidationStatus() {
        return recTokenValidationStatus;
    }

    public void setRecTokenValidationStatus(String recTokenValidationStatus) {
        this.recTokenValidationStatus = recTokenValidationStatus;
    }

    public String getSendEmailTo() {
        return sendEmailTo;
    }

    public void setSendEmailTo(String sendEmailTo) {
        this.sendEmailTo = sendEmailTo;
    }

    public OutgoingPaymentToInvoiceDetail getOutgoingPaymentToInvoiceDetail() {
        return outgoingPaymentToInvoiceDetail;
    }

    public void setOutgoingPaymentToInvoiceDetail(OutgoingPaymentToInvoiceDetail outgoingPaymentToInvoiceDetail) {
        this.outgoingPaymentToInvoiceDetail = outgoingPaymentToInvoiceDetail;
    }
}
