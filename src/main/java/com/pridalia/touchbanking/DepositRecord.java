/*
 * Holds one deposit, either read by Gson from JSON or built through the constructor, with its
 * amount, ids, status, dates and check image links. The constructor parses submittedDate into a
 * Date but keeps the other dates as raw text. getSubmittedDateText prefers the display string over
 * that parsed Date.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class DepositRecord implements Serializable {
    /**
     * The constructor does not set the two link fields, so they are filled only by deserialization
     * and are otherwise null.
     */
    @SerializedName("checkImageBackLink")
    private String checkBackLink;
    @SerializedName("checkImageFrontLink")
    private String checkFrontLink;
    /**
     * Gson fills these final fields by reflection when deserializing, without calling the
     * constructor.
     */
    @SerializedName("modifiedDate")
    private final String modifiedDate;
    @SerializedName("modifiedDateDisplay")
    private final String modifiedDateDisplay;
    @SerializedName("originalDepositStatus")
    private final String originalDepositStatus;
    @SerializedName("submittedDate")
    private final Date submittedDate;
    @SerializedName("submittedDateDisplay")
    private final String submittedDateDisplay;
    @SerializedName("amount")
    private final double amount;
    @SerializedName("id")
    private final String id;
    @SerializedName("accountId")
    private final String accountId;
    @SerializedName("status")
    private final String status;

    public DepositRecord(double amount, String id, String accountId, String status, String originalDepositStatus, String submittedDate, String modifiedDate, String submittedDateDisplay, String modifiedDateDisplay) {
        this.amount = amount;
        this.id = id;
        this.accountId = accountId;
        this.status = status;
        this.originalDepositStatus = originalDepositStatus;
        // Whatever DateFormatter.parseDate returns is stored here, and getSubmittedDateText treats
        // a null value as no date.
        this.submittedDate = DateFormatter.parseDate(submittedDate);
        this.modifiedDate = modifiedDate;
        this.submittedDateDisplay = submittedDateDisplay;
        this.modifiedDateDisplay = modifiedDateDisplay;
    }

    public double getAmount() {
        return this.amount;
    }

    public String getId() {
        return this.id;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * There are four outcomes: formatted display text, the formatted submittedDate, an empty
     * string when neither exists, or null if a DateConversionException is raised.
     */
    public String getSubmittedDateText() {
        try {
            if (submittedDateDisplay != null) {
                return DateFormatter.formatDisplayString(this.submittedDateDisplay);
            } else {
                return this.submittedDate != null ? DateFormatter.formatDate(this.submittedDate) : "";
            }
        } catch (DateConversionException ignored) {
            return null;
        }
    }

    public String getCheckFrontLink() {
        return checkFrontLink;
    }

    public String getCheckBackLink() {
        return checkBackLink;
    }
}
