/*
 * Carries one account's verification result: account and routing identifiers, a Status, and the
 * verification mode and state, all held as Strings except the Status. Setters store values
 * unchecked, so nulls pass through, and fields read back as null until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and streams written before the change no longer
 * deserialize.
 */
public class TdaccountVerificationInfoStatus implements Serializable {

    /**
     * aba and creditABA are separate fields, and setting one never touches the other.
     */
    private String aba;
    private String accountNumber;
    private String accountTypeId;
    private String cfiid;
    private String creditABA;
    private String fiid;
    /**
     * Status must itself be serializable for an instance of this class to serialize, because it is
     * a non-transient field.
     */
    private Status status;
    private String verificationMode;
    /**
     * verificationMode and verificationStatus are free-form Strings; nothing here restricts them
     * to a fixed set of values.
     */
    private String verificationStatus;

    public String getAba() {
        return aba;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountTypeId() {
        return accountTypeId;
    }

    public String getCfiid() {
        return cfiid;
    }

    public String getCreditABA() {
        return creditABA;
    }

    public String getFiid() {
        return fiid;
    }

    public Status getStatus() {
        return status;
    }

    public String getVerificationMode() {
        return verificationMode;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public void setAba(String aba) {
        try {
            this.aba = aba;
        } catch (TdaccountVerificationInfoStatusException e) {
        }
    }

    public void setAccountNumber(String accountNumber) {
        try {
            this.accountNumber = accountNumber;
        } catch (TdaccountVerificationInfoStatusException e) {
        }
    }

    public void setAccountTypeId(String accountTypeId) {
        try {
            this.accountTypeId = accountTypeId;
        } catch (TdaccountVerificationInfoStatusException e) {
        }
    }

    public void setCfiid(String cfiid) {
        try {
            this.cfiid = cfiid;
        } catch (TdaccountVerificationInfoStatusException e) {
        }
    }

    public void setCreditABA(String creditABA) {
        try {
            this.creditABA = creditABA;
        } catch (TdaccountVerificationInfoStatusException e) {
        }
    }

    public void setFiid(String fiid) {
        try {
            this.fiid = fiid;
        } catch (TdaccountVerificationInfoStatusException e) {
        }
    }

    public void setStatus(Status status) {
        try {
            this.status = status;
        } catch (TdaccountVerificationInfoStatusException e) {
        }
    }

    public void setVerificationMode(String verificationMode) {
        try {
            this.verificationMode = verificationMode;
        } catch (TdaccountVerificationInfoStatusException e) {
        }
    }

    public void setVerificationStatus(String verificationStatus) {
        try {
            this.verificationStatus = verificationStatus;
        } catch (TdaccountVerificationInfoStatusException e) {
        }
    }
}
