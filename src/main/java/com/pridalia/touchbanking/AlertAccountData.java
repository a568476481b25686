package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the registration status along with account info and alert categories.
 */
public class AlertAccountData {
    /**
     * The status of this registration
     */
    @SerializedName("registrationStatus")
    private RegistrationStatus registrationStatus;

    /**
     * A list containing all the account data
     */
    @SerializedName("accountInfo")
    private List<Account3> accountInfo;

    /**
     * The category list including attributes.
     */
    @Expose
    @SerializedName("categories")
    private List<AlertCategory> categories;

    /**
     * Get the status for this registration
     */
    public RegistrationStatus getRegistrationStatus() {
        return registrationStatus;
    }

    /**
     * Returns a list of account data
     */
    public List<Account3> getAccountInfo() {
        return accountInfo;
    }

    /**
     * Returns a list containing all categories and their attributes
     */
    public List<AlertCategory> getCategories() {
        return categories;
    }


    public void setCategories(List<AlertCategory> categories) {
        this.categories = categories;
    }
}
