package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** An alert type of an alert group, with each account's setting for it. */
public class AccountType implements Serializable {

    public enum Kind { ALERT_GROUP, AMOUNT, CATEGORY, DEFAULT }

    public enum Status { INCLUDED, EXCLUDED }

    public enum TransactionType { AMOUNT, NUMBER }

    public enum ThresholdType { NONE, DEBIT, BALANCE }

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("kind")
    private Kind kind;

    @SerializedName("status")
    private Status status;

    @SerializedName("transactionType")
    private TransactionType transactionType;

    @SerializedName("thresholdType")
    private ThresholdType thresholdType;

    @SerializedName("hint")
    private String hint;

    @SerializedName("isActionable")
    private boolean actionable;

    @SerializedName("accountSettings")
    private List<AccountSettings> accountSettings;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public Kind getKind() {
        return kind;
    }

    public Status getStatus() {
        return status;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public ThresholdType getThresholdType() {
        return thresholdType == null ? ThresholdType.NONE : thresholdType;
    }

    public String getHint() {
        return hint;
    }

    public boolean isActionable() {
        return actionable;
    }

    public List<AccountSettings> getAccountSettings() {
        return accountSettings;
    }

    /** The setting for the account with this index, or null if the type has none for it. */
    public AccountSettings findSetting(int accountIndex) {
        for (AccountSettings setting : accountSettings) {
            if (setting.getAccountIndex() == accountIndex) return setting;
        }
        return null;
    }

    /** The setting for the account with this index; the account must have one. */
    public AccountSettings getSetting(int accountIndex) {
        AccountSettings setting = findSetting(accountIndex);
        if (setting == null) throw new IllegalArgumentException(String.valueOf(accountIndex));
        return setting;
    }

    /** The setting for the account with this index; the account must have one. */
    public AccountSettings getAccountSetting(int accountIndex) {
        return getSetting(accountIndex);
    }
}
