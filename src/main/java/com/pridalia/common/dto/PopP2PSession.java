/*
 * Mutable bean for a session record that keeps a status code, session id, session type code and
 * institution id as strings, with plain accessors.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class PopP2PSession implements Serializable {

    private String statusCode;
    private String sessionId;
    /**
     * Introspector.decapitalize leaves a name whose first two letters are capitals unchanged, so
     * the bean property behind getP2PSessionTypeCode is P2PSessionTypeCode, not the field's
     * spelling p2PSessionTypeCode.
     */
    private String p2PSessionTypeCode;
    private String institutionId;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getP2PSessionTypeCode() {
        return p2PSessionTypeCode;
    }

    public void setP2PSessionTypeCode(String p2PSessionTypeCode) {
        this.p2PSessionTypeCode = p2PSessionTypeCode;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }
}
