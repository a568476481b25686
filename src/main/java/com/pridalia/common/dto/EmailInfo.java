/*
 * Groups an Email value object with an id, a type and a validation status; only email and
 * validationStatus have setters, so emailId and emailType are filled by field mapping or stay
 * null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class EmailInfo implements Serializable {

    private Email email;
    private String emailId;
    private String emailType;
    private String validationStatus;

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmailType() {
        return emailType;
    }

    public String getValidationStatus() {
        return validationStatus;
    }

    public void setValidationStatus(String validationStatus) {
        this.validationStatus = validationStatus;
    }
}
