/*
 * One e-mail token record: its id, the address it belongs to, a status string and a Status block.
 * EmailTokenList carries these records as an array.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class EmailToken implements Serializable {

    private String emailTokenID;
    private String emailAddress;
    private String emailTokenStatus;
    /**
     * Separate from emailTokenStatus: this is the Status object, while emailTokenStatus is a plain
     * string, and neither is derived from the other.
     */
    private Status status;

    public String getEmailTokenID() {
        return emailTokenID;
    }

    public void setEmailTokenID(String emailTokenID) {
        this.emailTokenID = emailTokenID;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailTokenStatus() {
        return emailTokenStatus;
    }

    public void setEmailTokenStatus(String emailTokenStatus) {
        this.emailTokenStatus = emailTokenStatus;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
