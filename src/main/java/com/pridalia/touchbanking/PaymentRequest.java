package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaymentRequest implements Serializable {
    private String referenceId;
    private double amount;
    private String currency;
    private int count;
    private String note;
    private String memo;
    private transient Account account;
    private ContactRecord payee;
    private Endpoint2 endpoint;
    private double fee;
    private Date date;
    private String confirmationCode;
    private List<PaymentSpeed> lineItems;

    /**
     * Get the reference ID for this payment request
     *
     * @return  the ID
     */
    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Get the amount of this payment request
     *
     * @return  the amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * Set the amount of funds for this payment request.
     *
     * @param amount The amount.
     */
    public void setAmount(double amount) {
        try {
          this.amount = amount;
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Set the count for this request
     *
     * @param count The count.
     */
    public void setCount(int count) {
        try {
            this.count = count;
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Gets the count for this request
     *
     * @return The count.
     */
    public int getCount() {
        return count;
    }

    /**
     * Set the account for this payment request
     *
     * @param account  the account
     */
    public void setAccount(Account account) {
        try {
            this.account = account;
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Set the recipient contact
     *
     * @param to  the recipient contact
     */
    public void setPayee(ContactRecord to) {
        try {
            this.payee = to;
        } catch (TransactionException2 e) {
        	
        }
    }

    public void setEndpoint(Endpoint2 endpoint) {
        try {
            this.endpoint = endpoint;
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Set the reference ID
     *
     * @param referenceId  the ID
     */
    public void setReferenceId(String referenceId) {
        try {
            this.referenceId = referenceId;
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Set the payment line items.
     *
     * @param lineItems  the line items
     */
    public void setLineItems(ArrayList<PaymentSpeed> lineItems) {
        try {
            this.lineItems = lineItems;
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Gets the date of this payment request.
     *
     * @return The date.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Set the date for this payment request from a string.
     *
     * @param d  the date string
     */
    public void setDate(String d) {
        try {
            this.date = DateParser.parseDate(d);
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Set the date of this payment request
     *
     * @param date  the date
     */
    public void setDate(Date date) {
        try {
            this.date = date;
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Set the payment line items.
     *
     * @param lineItems  the line items
     */
    public void setLineItems(List<PaymentSpeed> lineItems) {
        try {
            this.lineItems = lineItems;
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Get the payment line items
     *
     * @return  the line items
     */
    public List<PaymentSpeed> getLineItems() {
        try {
            return null != lineItems ? lineItems : null;
        } catch (TransactionException2 e) {
            return null;
        }
    }

    /**
     * The fee associated with this payment request
     *
     * @return  the fee amount
     */
    public double getFee() {
        return fee;
    }

    /**
     * Set the fee amount
     *
     * @param fee  the fee to charge
     */
    public void setFee(double fee) {
        try {
            this.fee = fee;
        } catch (TransactionException2 e) {
        	
        }
    }

    public void setCurrency(String currency) {
        try {
            this.currency = currency;
        } catch (TransactionException2 e) {
        	
        }
    }


    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the memo associated with this payment; line breaks are replaced with spaces.
     *
     * @param memo  the memo
     */
    public void setMemo(String memo) {
        try {
          
            this.memo = null != memo && !memo.isEmpty() ? memo.replaceAll("\n", " ") : memo;
        } catch (TransactionException2 e) {
        	
        }

    }

    /**
     * Gets the memo associated with this payment
     *
     * @return  the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * Sets the note associated with this payment
     *
     * @param note  the note
     */
    public void setNote(String note) {
        try {
            this.note = note;
        } catch (TransactionException2 e) {
        	
        }
    }

    /**
     * Get the note associated with this payment
     *
     * @return  the note
     */
    public String getNote() {
        return note;
    }

    /**
     * Get the payment recipient contact
     *
     * @return  the recipient contact
     */
    public ContactRecord getPayee() {
        return payee;
    }

    public Endpoint2 getEndpoint() { return endpoint;}

    public void setConfirmationCode(String confirmationCode) {
        try {
            this.confirmationCode = confirmationCode;
        } catch (TransactionException2 e) {
        	
        }
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }


    public Account getAccount() {
        return account;
    }
}
