/*
 * Holds one transaction as read from JSON by Gson, with getters for its fields and a display date
 * that is computed lazily and cached. getFormattedDate prefers the server's displayDate string and
 * falls back to the raw date, parsed through parseDate. Both results are kept in fields so later
 * calls skip the formatter. Because the class is Serializable and those fields are not transient,
 * the cached values travel with the object when it is serialized.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Transaction implements Serializable {
    /**
     * Status text to compare with getTransactionStatus; this class itself never makes that
     * comparison.
     */
    public static final String STATUS_PENDING = "Pending";

    @SerializedName("amount")
    private MonetaryAmount amount;

    @SerializedName("checkImageBackLink")
    private String checkImageBackLink;

    @SerializedName("checkImageFrontLink")
    private String checkImageFrontLink;

    @SerializedName("checkNumber")
    private String checkNumber;
    /**
     * Cached result of getFormattedDate. It has no SerializedName annotation, and only that method
     * assigns it.
     */
    private String cachedDate;

    @SerializedName("date")
    private String date;

    @SerializedName("description")
    private String description;

    @SerializedName("detailedDescription")
    private String detailedDescription;

    @SerializedName("displayAmount")
    private String displayAmount;

    @SerializedName("displayDate")
    private String displayDate;

    @SerializedName("hasTransactionImage")
    private boolean hasTransactionImage;

    /**
     * Cached result of parseDate, which stays null until a parse succeeds.
     */
    private Date parsedDate;

    @SerializedName("transactionStatus")
    private String transactionStatus;

    /**
     * Parses the raw date once and caches it. On DateFormatException it returns null and leaves
     * the cache empty, so the next call tries again.
     */
    private final Date parseDate() {
        try {
            if (this.parsedDate != null) {
                return this.parsedDate;
            }
            this.parsedDate = DateFormatter.parse(this.date);
            return this.parsedDate;
        } catch (DateFormatException e) {
            return null;
        }
    }

    public String getDescription() {
        return this.description;
    }

    public String getDisplayAmount() {
        return this.displayAmount;
    }

    public MonetaryAmount getAmount() {
        return this.amount;
    }

    /**
     * Returns cachedDate if set; otherwise it formats displayDate when present, else the parsed
     * date, and stores the result. For example, if displayDate is null and parsing fails,
     * parseDate returns null and that null is what the formatter receives. If the formatter throws
     * DateFormatException, the method returns null and caches nothing, so each later call retries.
     */
    public String getFormattedDate() {
        try {
            if (this.cachedDate != null) {
                return this.cachedDate;
            }
            if (this.displayDate != null) {
                this.cachedDate = DateFormatter.format(this.displayDate);
                return this.cachedDate;
            }
            this.cachedDate = DateFormatter.format(parseDate());
            return this.cachedDate;
        } catch (DateFormatException e) {
            return null;
        }
    }

    public boolean hasTransactionImage() {
        return this.hasTransactionImage;
    }

    public String getCheckNumber() {
        return this.checkNumber;
    }

    public String getTransactionStatus() {
        return this.transactionStatus;
    }

    public String getDetailedDescription() {
        return this.detailedDescription;
    }

    public String getCheckImageFrontLink() {
        return this.checkImageFrontLink;
    }

    public String getCheckImageBackLink() {
        return this.checkImageBackLink;
    }
}
