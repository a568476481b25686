/*
 * Deposit account entry: a name description, the cfiid string, a deposit-allowed value and
 * attached message data, all plain properties.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class DepositAccountInfo implements Serializable {

    private String acctNameDesc;
    private String cfiid;
    /**
     * Kept as a string, not a boolean, so callers compare its text; it is null when never set.
     */
    private String depositAllowed;
    private MessageData messageData;

    public String getAcctNameDesc() {
        return acctNameDesc;
    }

    public void setAcctNameDesc(String acctNameDesc) {
        this.acctNameDesc = acctNameDesc;
    }

    public String getCfiid() {
        return cfiid;
    }

    public void setCfiid(String cfiid) {
        this.cfiid = cfiid;
    }

    public String getDepositAllowed() {
        return depositAllowed;
    }

    public void setDepositAllowed(String depositAllowed) {
        this.depositAllowed = depositAllowed;
    }

    public MessageData getMessageData() {
        return messageData;
    }

    public void setMessageData(MessageData messageData) {
        this.messageData = messageData;
    }
}
