/*
 * Describes one e-mail entry as carried in the e-mail info reply: an id, the address, a type and
 * validation details. All are kept as plain strings with no parsing or checks, so each is null
 * until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class EmailData implements Serializable {

    private String ceemailId;
    private String emailAddress;
    private String emailType;
    private String validationStatus;
    /**
     * No setter writes this field, so its value comes from field mapping or stays null.
     */
    private String verificationCodeSent;

    public String getCeemailId() {
        return ceemailId;
    }

    public void setCeemailId(String ceemailId) {
        this.ceemailId = ceemailId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    public String getValidationStatus() {
        return validationStatus;
    }

    public void setValidationStatus(String validationStatus) {
        this.validationStatus = validationStatus;
    }

    public String getVerificationCodeSent() {
        return verificationCodeSent;
    }
}
