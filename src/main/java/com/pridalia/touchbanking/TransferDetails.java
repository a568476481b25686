/*
 * Holds one transfer's reference, amount, source and target accounts, requested and execution date
 * strings and recurrence options, all set once by the constructor and never changed. getDate and
 * getDateText follow the same rule: executionDate takes priority over requestedDate, and a field
 * is read only when the one before it is null.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;

import java.util.Date;

public class TransferDetails {
    private String reference;
    private MonetaryAmount amount;
    private Account fromAccount;
    private Account toAccount;
    private String requestedDate;
    private String executionDate;
    private RecurrenceKey options;

    public TransferDetails(
            String reference,
            MonetaryAmount amount,
            Account fromAccount,
            Account toAccount,
            String requestedDate,
            String executionDate,
            RecurrenceKey options) {

        this.reference = reference;
        this.amount = amount;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.requestedDate = requestedDate;
        this.executionDate = executionDate;
        this.options = options;
    }

    public String getReference() {
        return reference;
    }

    public Double getAmount() {
        try {

            // amount must be non-null; its Double is returned as is.
            return amount.getAmount();
        } catch (TransferDataException e) {
            return null;
        }
    }

    public Account getFromAccount() {
        return fromAccount;
    }

    public Account getToAccount() {
        return toAccount;
    }

    public Date getDate() {
        try {
            String dateStr = "";
            if (executionDate != null) {

                // The execution date goes through formatDateString before parseDate, whereas a
                // requested date reaches parseDate in its stored form.
                dateStr = DateFormatter.formatDateString(executionDate);
            } else if (requestedDate != null) {
                dateStr = requestedDate;
            }
            return DateFormatter.parseDate(dateStr);
        } catch (TransferDataException e) {
            return null;
        }
    }

    public String getDateText() {
        // If neither date is set, the text is empty; a requested date is parsed and then
        // reformatted by formatDate.
        if (executionDate != null) {
            return DateFormatter.formatDateString(executionDate);
        } else if (requestedDate != null) {
            return DateFormatter.formatDate(DateFormatter.parseDate(requestedDate));
        } else {
            return "";
        }
    }

    public RecurrenceKey getOptions() {
        return options;
    }
}
