package com.pridalia.common.dto;

// SSO session data of the transfer module: the processSSOKey reply shared with popmoney, plus the FI seed data.
public class TnSsoData extends PopSsoData {

    private GetFISeedDataWSRs getFISeedDataWSRs;
    private boolean updateAgreement;

    public GetFISeedDataWSRs getGetFISeedDataWSRs() {
        return getFISeedDataWSRs;
    }

    public void setGetFISeedDataWSRs(GetFISeedDataWSRs getFISeedDataWSRs) {
        this.getFISeedDataWSRs = getFISeedDataWSRs;
    }

    public boolean isUpdateAgreement() {
        return updateAgreement;
    }

    public void setUpdateAgreement(boolean updateAgreement) {
        this.updateAgreement = updateAgreement;
    }
}
