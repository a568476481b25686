/*
 * Reply pairing a Status with an array of EmailData entries; the array is stored and returned by
 * reference and may be null or empty.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetEmailInfoWSRs implements Serializable {

    private Status status;
    private EmailData[] emailData;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public EmailData[] getEmailData() {
        return emailData;
    }

    public void setEmailData(EmailData[] emailData) {
        this.emailData = emailData;
    }
}
