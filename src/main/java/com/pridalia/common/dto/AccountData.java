/*
 * Holds one account's fields read-only: values are filled in from outside, and callers only read
 * them, since there are no setters.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/** One account of the user as the Transfer Now and Popmoney web services send it. */
public class AccountData implements Serializable {
    /**
     * Fixed so Java serialization keeps reading older serialized forms after compatible edits to
     * the class; without it the runtime derives an ID from the class shape, and any change breaks
     * reading.
     */
    private static final long serialVersionUID = 1L;

    private String CFIID;
    private String FIName;
    private String accountName;
    private String accountNickName;
    private String acctNameDesc;
    private String accountNameForDisplay;
    private String accountType;
    private String accountTypeForDisplay;
    private String accountGroup;
    private String accountStatusId;
    private String accountApprovalMethod;
    /**
     * This flag and the two after it are Strings, not booleans, so callers compare their text; any
     * of them may be null.
     */
    private String isHostAccount;
    private String isFTAllowedIn;
    private String isFTAllowedOut;
    private String autoDepositFlag;
    /**
     * Primitive ints default to 0 when the data leaves them out, which cannot be told apart from a
     * real 0.
     */
    private int cdStatus;
    private int remainingAttempts;
    /**
     * The field shares its name with its type; Java tells them apart by context, so the getter's
     * return type still names the class.
     */
    private RTVerificationDetails RTVerificationDetails;

    public String getCFIID() {
        return CFIID;
    }

    public String getFIName() {
        return FIName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNickName() {
        return accountNickName;
    }

    public String getAcctNameDesc() {
        return acctNameDesc;
    }

    public String getAccountNameForDisplay() {
        return accountNameForDisplay;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountTypeForDisplay() {
        return accountTypeForDisplay;
    }

    public String getAccountGroup() {
        return accountGroup;
    }

    public String getAccountStatusId() {
        return accountStatusId;
    }

    public String getAccountApprovalMethod() {
        return accountApprovalMethod;
    }

    public String getIsHostAccount() {
        return isHostAccount;
    }

    public String getIsFTAllowedIn() {
        return isFTAllowedIn;
    }

    public String getIsFTAllowedOut() {
        return isFTAllowedOut;
    }

    public String getAutoDepositFlag() {
        return autoDepositFlag;
    }

    public int getCdStatus() {
        return cdStatus;
    }

    public int getRemainingAttempts() {
        return remainingAttempts;
    }

    public RTVerificationDetails getRTVerificationDetails() {
        return RTVerificationDetails;
    }
}
