/*
 * Mutable bean for one risk-mitigation step: a reference id, method and status strings, an
 * IDVMessage query and a MitigationOTP block. Getters and setters do no checks. The class does not
 * tie the query or the OTP part to the method string, so either, both or neither may be set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class RiskMitigation implements Serializable {

    private String referenceId;
    private String mitigationMethod;
    private String mitigationStatus;
    private IDVMessage mitigationQuery;
    private MitigationOTP mitigationOTP;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getMitigationMethod() {
        return mitigationMethod;
    }

    public void setMitigationMethod(String mitigationMethod) {
        this.mitigationMethod = mitigationMethod;
    }

    public String getMitigationStatus() {
        return mitigationStatus;
    }

    public void setMitigationStatus(String mitigationStatus) {
        this.mitigationStatus = mitigationStatus;
    }

    public IDVMessage getMitigationQuery() {
        return mitigationQuery;
    }

    public void setMitigationQuery(IDVMessage mitigationQuery) {
        this.mitigationQuery = mitigationQuery;
    }

    public MitigationOTP getMitigationOTP() {
        return mitigationOTP;
    }

    public void setMitigationOTP(MitigationOTP mitigationOTP) {
        this.mitigationOTP = mitigationOTP;
    }
}
