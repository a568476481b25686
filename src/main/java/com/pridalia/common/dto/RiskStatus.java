/*
 * Holds a risk check result: an event type, a fraud status and a sender token id. Event type and
 * fraud status have setters, but senderTokenId has only a getter, so no code in this class assigns
 * it.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class RiskStatus implements Serializable {

    private String eventType;
    private String fraudStatus;
    private String senderTokenId;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getFraudStatus() {
        return fraudStatus;
    }

    public void setFraudStatus(String fraudStatus) {
        this.fraudStatus = fraudStatus;
    }

    public String getSenderTokenId() {
        return senderTokenId;
    }
}
