/*
 * Gson-mapped, Serializable summary of one payment: id, amount, sender name and status, plus send
 * and expiry dates, each kept as a UTC Date and as a display string.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class PaymentSummary implements Serializable {

    @SerializedName("amount")
    private MonetaryAmount amount;

    @SerializedName("expiryDateUtc")
    private Date expiryDateUtc;

    @SerializedName("expiryDisplayDate")
    private String expiryDisplayDate;

    @SerializedName("paymentId")
    private String paymentId;

    @SerializedName("sendDateUtc")
    private Date sendDateUtc;

    @SerializedName("sendDisplayDate")
    private String sendDisplayDate;

    @SerializedName("senderName")
    private String senderName;

    @SerializedName("status")
    private String status;

    public String getPaymentId() {
        return this.paymentId;
    }

    public MonetaryAmount getAmount() {
        return this.amount;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Prefers the display string over the UTC date, passing whichever is chosen through
     * DateFormatter.format, and returns an empty string when neither is set. Unlike
     * getExpiryDisplayDate, it lets exceptions from formatting propagate.
     */
    public String getSendDisplayDate() {
        if (this.sendDisplayDate != null) {
            return DateFormatter.format(this.sendDisplayDate);
        }
        return this.sendDateUtc != null ? DateFormatter.format(this.sendDateUtc) : "";
    }

    public Date getSendDateUtc() {
        return this.sendDateUtc;
    }

    public Date getExpiryDateUtc() {
        return this.expiryDateUtc;
    }

    /**
     * Same fallback as getSendDisplayDate, but a DateFormatException2 from formatting yields null
     * instead of a string.
     */
    public String getExpiryDisplayDate() {
        try {
            if (this.expiryDisplayDate != null) {
                return DateFormatter.format(this.expiryDisplayDate);
            }
            return this.expiryDateUtc != null ? DateFormatter.format(this.expiryDateUtc) : "";
        } catch (DateFormatException2 e) {
            return null;
        }
    }
}
