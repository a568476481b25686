/*
 * Reply pairing a Status with a list of RiskStatus entries; either may be null, and the list
 * reference is shared with whoever set it.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

public class GetRiskStatusWSRs implements Serializable {

    private Status status;
    private List<RiskStatus> riskStatus;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<RiskStatus> getRiskStatus() {
        return riskStatus;
    }

    public void setRiskStatus(List<RiskStatus> riskStatus) {
        this.riskStatus = riskStatus;
    }
}
