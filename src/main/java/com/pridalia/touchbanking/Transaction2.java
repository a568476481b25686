/*
 * Holds one account transaction, built either from a JSONObject by the parsing constructor or
 * empty by the no-argument constructor and then filled through setters. The SerializedName
 * annotations give Gson the JSON names for the same thirteen fields. Most values are kept as the
 * strings received: amount is the only number, pending and hasTransactionImage are booleans, and
 * processDate alone is converted to a Date through DateParser.parseDate. Nothing validates or
 * links fields, so balance and displayAmount remain plain text beside amount.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction2 {

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("amount")
    private double amount;

    @SerializedName("displayAmount")
    private String displayAmount;

    @SerializedName("isPending")
    private boolean pending;

    @SerializedName("longDescription")
    private String longDescription;

    /**
     * This is the only date held as a Date; transactionDate and transactionImageDate stay as raw
     * strings in whatever format the JSON supplied.
     */
    @SerializedName("processDate")
    private Date processDate;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("transactionDate")
    private String transactionDate;

    /**
     * The running balance is kept as text, not a number, so arithmetic on it needs parsing first.
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("hasTransactionImage")
    private boolean hasTransactionImage;

    @SerializedName("checkImageNumber")
    private String checkImageNumber;

    @SerializedName("detailedDescription")
    private String detailedDescription;

    @SerializedName("transactionImageDate")
    private String transactionImageDate;

    /**
     * Leaves every field at its default of null, 0.0 or false, for setters to fill or for Gson,
     * which can use a no-argument constructor when deserializing.
     */
    public Transaction2() {
    }

    /**
     * Reads the fields in declaration order, each only after its has() check passes, so missing
     * keys keep defaults. A null json leaves the object just as the no-argument constructor would.
     */
    public Transaction2(JSONObject json) {
        try {
            if (json != null) {
                if (json.has(R$1.toString("", 2537))) {
                    transactionId = json.getString(R$1.toString("", 82));
                }

                if (json.has(XorStrings.getChars(135, ""))) {
                    amount = json.getDouble(XorStrings.getChars(3, ""));
                }

                if (json.has(XorStrings.getChars(5, ""))) {
                    displayAmount = json.getString(XorStrings.getChars(741, ""));
                }

                if (json.has(R$1.toString("", 222))) {
                    pending = json.getBoolean(XorStrings.getChars(6, ""));
                }

                if (json.has(R$1.toString("", 49))) {
                    longDescription = json.getString(XorStrings.getChars(5, ""));
                }

                if (json.has(R$1.toString("", 759))) {
                    // Unlike the other fields, the value goes through DateParser.parseDate, and
                    // the result it returns is stored instead of the raw string.
                    processDate = DateParser.parseDate(json.getString(R$1.toString("", 2835)));
                }

                if (json.has(R$1.toString("", -45))) {
                    shortDescription = json.getString(R$1.toString("", 1147));
                }

                if (json.has(R$1.toString("", 609))) {
                    transactionDate = json.getString(XorStrings.getChars(108, ""));
                }

                if (json.has(XorStrings.getChars(44, ""))) {
                    balance = json.getString(R$1.toString("", 6));
                }

                if (json.has(R$1.toString("", 56))) {
                    hasTransactionImage = json.getBoolean(R$1.toString("", 228));
                }

                if (json.has(XorStrings.getChars(2107, ""))) {
                    checkImageNumber = json.getString(XorStrings.getChars(-91, ""));
                }

                if (json.has(XorStrings.getChars(663, ""))) {
                    detailedDescription = json.getString(XorStrings.getChars(11, ""));
                }

                if (json.has(XorStrings.getChars(27, ""))) {
                    transactionImageDate = json.getString(XorStrings.getChars(5, ""));
                }
            }
        } catch (JSONException e) {
            // A JSONException, for example from a non-numeric amount or non-boolean pending flag,
            // stops parsing at that field: earlier fields keep their values, later ones keep
            // defaults, and the constructor still returns normally.
            getClass().getName();
            String message = XorStrings.getChars(7, "") + e.toString();
        }
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Changes only amount; displayAmount and balance are left untouched, so the numeric and text
     * amounts can differ.
     */
    public void setAmount(double amount) {
        try {
            this.amount = amount;
        } catch (TransactionFieldException ignored) {
        }
    }

    public void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (TransactionFieldException ignored) {
        }
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that Date object show through
     * getProcessDate.
     */
    public void setProcessDate(Date processDate) {
        try {
            this.processDate = processDate;
        } catch (TransactionFieldException ignored) {
        }
    }

    public void setPending(boolean pending) {
        try {
            this.pending = pending;
        } catch (TransactionFieldException ignored) {
        }
    }

    public double getAmount() {
        return amount;
    }

    public void setHasTransactionImage(boolean hasTransactionImage) {
        try {
            this.hasTransactionImage = hasTransactionImage;
        } catch (TransactionFieldException ignored) {
        }
    }

    public void setDisplayAmount(String displayAmount) {
        try {
            this.displayAmount = displayAmount;
        } catch (TransactionFieldException ignored) {
        }
    }

    public String getDisplayAmount() {
        return displayAmount;
    }

    public void setLongDescription(String longDescription) {
        try {
            this.longDescription = longDescription;
        } catch (TransactionFieldException ignored) {
        }
    }

    public void setShortDescription(String shortDescription) {
        try {
            this.shortDescription = shortDescription;
        } catch (TransactionFieldException ignored) {
        }
    }

    /**
     * Returns false both when the JSON said false and when the key was absent, so those two cases
     * look the same.
     */
    public boolean isPending() {
        return pending;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setTransactionDate(String transactionDate) {
        try {
            this.transactionDate = transactionDate;
        } catch (TransactionFieldException ignored) {
        }
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this transaction's
     * processDate too.
     */
    public Date getProcessDate() {
        return processDate;
    }

    public void setTransactionImageDate(String transactionImageDate) {
        try {
            this.transactionImageDate = transactionImageDate;
        } catch (TransactionFieldException ignored) {
        }
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setBalance(String balance) {
        try {
            this.balance = balance;
        } catch (TransactionFieldException ignored) {
        }
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setCheckImageNumber(String checkImageNumber) {
        try {
            this.checkImageNumber = checkImageNumber;
        } catch (TransactionFieldException ignored) {
        }
    }

    public String getTransactionImageDate() {
        return transactionImageDate;
    }

    public void setDetailedDescription(String detailedDescription) {
        try {
            this.detailedDescription = detailedDescription;
        } catch (TransactionFieldException ignored) {
        }
    }

    /**
     * Returns the balance text exactly as received or set, or null when it was never supplied.
     */
    public String getBalance() {
        return balance;
    }

    /**
     * Like isPending, returns false both for an explicit false and for a missing key.
     */
    public boolean hasTransactionImage() {
        return hasTransactionImage;
    }

    /**
     * Null when the JSON omitted the key, or when the no-argument constructor was used and the
     * setter was never called.
     */
    public String getCheckImageNumber() {
        return checkImageNumber;
    }

    /**
     * Null unless supplied; the long, short and detailed descriptions are independent, and none is
     * derived from another.
     */
    public String getDetailedDescription() {
        return detailedDescription;
    }
}
