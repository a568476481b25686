/*
 * Holds a status block, a transaction id and a risk mitigation block, each a plain property.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class CreateTransferWithRiskMitigationWSRs implements Serializable {

    private Status status;
    /**
     * Long rather than long, so it is null when no id has been set.
     */
    private Long transactionId;
    private RiskMitigation riskMitigation;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public RiskMitigation getRiskMitigation() {
        return riskMitigation;
    }

    public void setRiskMitigation(RiskMitigation riskMitigation) {
        this.riskMitigation = riskMitigation;
    }
}
