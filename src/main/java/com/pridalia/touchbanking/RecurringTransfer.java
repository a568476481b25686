/*
 * Serializable data holder for one transfer, possibly recurring, mapped to and from JSON by Gson
 * through the SerializedName on each field. RecurringTransferPresenter builds one from the form
 * model and, after a successful response, loads the returned instance back into the model. Every
 * setter stores its argument unchanged with no checks across fields, so ids, links and account
 * objects can disagree unless callers keep them in step. isRecurring is the only derived value,
 * computed from recurringTransferId and recurrence.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;
import com.pridalia.transfers.models.TransferType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import nz.co.lorvario.toolkit.core.TextUtils;

public class RecurringTransfer implements Serializable {
    /**
     * Identifier of this transfer itself, distinct from recurringTransferId and transactionId.
     */
    @SerializedName("id")
    private String id;

    /**
     * The source account is held three ways: this id, fromAccountLink and the fromAccount object;
     * setting one leaves the others unchanged.
     */
    @SerializedName("fromAccountId")
    private String fromAccountId;


    @SerializedName("fromAccountLink")
    private String fromAccountLink;

    /**
     * The destination account is likewise held as this id, toAccountLink and toAccount, each set
     * independently.
     */
    @SerializedName("toAccountId")
    private String toAccountId;

    @SerializedName("toAccountLink")
    private String toAccountLink;

    /**
     * Gson reads and writes the key isRawToAccount through this annotation, so renaming the field
     * leaves the JSON key unchanged.
     */
    @SerializedName("isRawToAccount")
    private boolean rawToAccount;

    @SerializedName("toAccountTypeCode")
    private boolean toAccountTypeCode;

    @SerializedName("toCustomAccountNumber")
    private boolean toCustomAccountNumber;

    /**
     * Amount as a MonetaryAmount object; the setter keeps the caller's reference rather than a
     * copy.
     */
    @SerializedName("amount")
    private MonetaryAmount amount;

    /**
     * Date used for processing; processDateDisplay holds a separate text form and neither setter
     * updates the other.
     */
    @SerializedName("processDate")
    private Date processDate;

    @SerializedName("processDateDisplay")
    private String processDateDisplay;

    @SerializedName("description")
    private String description;

    /**
     * Next scheduled date, paired the same way with nextProcessDateDisplay, which is set
     * separately.
     */
    @SerializedName("nextProcessDate")
    private Date nextProcessDate;

    @SerializedName("nextProcessDateDisplay")
    private String nextProcessDateDisplay;

    /**
     * Must be non-empty, together with recurrence, for isRecurring to return true.
     */
    @SerializedName("recurringTransferId")
    private String recurringTransferId;

    @SerializedName("recurringModelId")
    private String recurringModelId;

    @SerializedName("recurringModelLink")
    private String recurringModelLink;

    /**
     * Primitive int, so it stays 0 unless a setter or the JSON supplies a value.
     */
    @SerializedName("remainingTransfers")
    private int remainingTransfers;

    /**
     * interestOnly and principalOnly are stored independently; nothing in this class stops both
     * being true.
     */
    @SerializedName("interestOnly")
    private boolean interestOnly;

    @SerializedName("principalOnly")
    private boolean principalOnly;

    @SerializedName("ticketId")
    private String ticketId;

    @SerializedName("transferType")
    private TransferType transferType;

    /**
     * An empty recurrence makes RecurringTransferPresenter.persistTransfer send this through
     * createInstance instead of createRecurringTransfer, and makes isRecurring false.
     */
    @SerializedName("recurrence")
    private String recurrence;

    /**
     * Full account objects carried beside the id and link fields for the same accounts.
     */
    @SerializedName("fromAccount")
    private Account fromAccount;

    @SerializedName("toAccount")
    private Account toAccount;

    /**
     * Transaction identifier, kept apart from id and ticketId.
     */
    @SerializedName("transactionId")
    private String transactionId;

    public String getId() { return id; }
    /**
     * Like every setter in this class, assigns the argument exactly as given, with no validation
     * or null check.
     */
    public void setId(String id) {
        try {
            this.id = id;
        } catch (SetterRuntimeException e) {
        }
    }

    public String getFromAccountId() { return fromAccountId; }
    public void setFromAccountId(String fromAccountId) {
        try {
            this.fromAccountId = fromAccountId;
        } catch (SetterRuntimeException e) {
        }
    }

    public String getFromAccountLink() { return fromAccountLink; }
    public void setFromAccountLink(String fromAccountLink) {
        try {
            this.fromAccountLink = fromAccountLink;
        } catch (SetterRuntimeException e) {
        }
    }

    public String getToAccountId() { return toAccountId; }
    public void setToAccountId(String toAccountId) {
        try {
            this.toAccountId = toAccountId;
        } catch (SetterRuntimeException te) {

        }
    }

    public String getToAccountLink() { return toAccountLink; }
    public void setToAccountLink(String toAccountLink) {
        try {
            this.toAccountLink = toAccountLink;
        } catch (SetterRuntimeException ie) {

        }
    }

    public boolean isRawToAccount() { return rawToAccount; }
    public void setRawToAccount(boolean rawToAccount) {
        try {
            this.rawToAccount = rawToAccount;
        } catch (SetterRuntimeException ie) {

        }
    }

    public boolean isToAccountTypeCode() { return toAccountTypeCode; }
    public void setToAccountTypeCode(boolean toAccountTypeCode) {
        try {
            this.toAccountTypeCode = toAccountTypeCode;
        } catch (SetterRuntimeException ie) {

        }
    }

    public boolean isToCustomAccountNumber() { return toCustomAccountNumber; }
    public void setToCustomAccountNumber(boolean toCustomAccountNumber) {
        try {
            this.toCustomAccountNumber = toCustomAccountNumber;
        } catch (SetterRuntimeException ie) {

        }
    }

    public MonetaryAmount getAmount() { return amount; }
    public void setAmount(MonetaryAmount amount) {
        try {
            this.amount = amount;
        } catch (SetterRuntimeException ie) {

        }
    }

    public Date getProcessDate() { return processDate; }
    /**
     * Keeps the caller's Date object, so later mutation of that Date also changes this transfer's
     * process date.
     */
    public void setProcessDate(Date processDate) {
        try {
            this.processDate = processDate;
        } catch (SetterRuntimeException ex) {

        }
    }

    public String getProcessDateDisplay() { return processDateDisplay; }
    public void setProcessDateDisplay(String processDateDisplay) {
        try {
            this.processDateDisplay = processDateDisplay;
        } catch (SetterRuntimeException ex) {

        }
    }

    public String getDescription() { return description; }
    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (SetterRuntimeException ie) {

        }
    }

    public String getRecurringTransferId() { return recurringTransferId; }
    public void setRecurringTransferId(String recurringTransferId) {
        try {
            this.recurringTransferId = recurringTransferId;
        } catch (SetterRuntimeException ie) {

        }
    }

    public String getRecurringModelId() { return recurringModelId; }
    public void setRecurringModelId(String recurringModelId) {
        try {
            this.recurringModelId = recurringModelId;
        } catch (SetterRuntimeException ie) {
        }
    }

    public String getRecurringModelLink() { return recurringModelLink; }
    public void setRecurringModelLink(String recurringModelLink) {
        try {
            this.recurringModelLink = recurringModelLink;
        } catch (SetterRuntimeException e) {

        }
    }

    public int getRemainingTransfers() { return remainingTransfers; }
    /**
     * Accepts any int, including negatives; no range is enforced here.
     */
    public void setRemainingTransfers(int remainingTransfers) {
        try {
            this.remainingTransfers = remainingTransfers;
        } catch (SetterRuntimeException ie) {

        }
    }

    public boolean isInterestOnly() { return interestOnly; }
    public void setInterestOnly(boolean interestOnly) {
        try {
            this.interestOnly = interestOnly;
        } catch (SetterRuntimeException e) {
        }
    }

    public boolean isPrincipalOnly() { return principalOnly; }
    public void setPrincipalOnly(boolean principalOnly) {
        try {
            this.principalOnly = principalOnly;
        } catch (SetterRuntimeException e) {
        }
    }

    public void setTicketId(String ticketId) {
        try {
            this.ticketId = ticketId;
        } catch (SetterRuntimeException tid) {

        }
    }

    public String getTicketId() { return ticketId; }

    public TransferType getTransferType() { return transferType; }
    public void setTransferType(TransferType transferType) {
        try {
            this.transferType = transferType;
        } catch (SetterRuntimeException ie) {

        }
    }

    public String getRecurrence() { return recurrence; }

    public void setRecurrence(String recurrence) {
        try {
            this.recurrence = recurrence;
        } catch (SetterRuntimeException ie) {

        }
    }

    public Account getFromAccount() { return fromAccount; }
    public void setFromAccount(Account fromAccount) {
        try {
            this.fromAccount = fromAccount;
        } catch (SetterRuntimeException ie) {

        }
    }

    public Account getToAccount() { return toAccount; }
    public void setToAccount(Account toAccount) {
        try {
            this.toAccount = toAccount;
        } catch (SetterRuntimeException ie) {

        }
    }

    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (SetterRuntimeException ie) {
        }
    }

    public Date getNextProcessDate() { return nextProcessDate; }
    public void setNextProcessDate(Date nextProcessDate) {
        try {

            this.nextProcessDate = nextProcessDate;
        } catch (SetterRuntimeException ex) {

        }
    }

    public String getNextProcessDateDisplay() { return nextProcessDateDisplay; }
    public void setNextProcessDateDisplay(String nextProcessDateDisplay) {
        try {
            this.nextProcessDateDisplay = nextProcessDateDisplay;
        } catch (SetterRuntimeException ex) {

        }
    }

    /**
     * True only when TextUtils.isEmpty reports neither recurringTransferId nor recurrence as
     * empty; for example, a set id with an empty recurrence gives false.
     */
    public boolean isRecurring() {
        boolean result = false;

        if(!TextUtils.isEmpty(this.recurringTransferId) && !TextUtils.isEmpty(this.recurrence)) {
            result = true;
        }

        return result;
    }
}
