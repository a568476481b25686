/*
 * Gathers the replies of a send-money flow: create transfer with risk mitigation, account
 * services, create contacts and edit contacts. Each reply has a plain getter and setter.
 * TnMoneyTransferWsRsData extends this class without adding fields.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class SendMoneyWsRsData implements Serializable {

    private CreateTransferWithRiskMitigationWSRs createTransferWithRiskMitigationWSRs;
    private GetAccountServicesWSRs getAccountServicesWSRs;
    /**
     * The create-contacts reply sits in a field named contactsWSRs, exposed as getContactsWSRs and
     * setContactsWSRs, not getCreateContactsWSRs.
     */
    private CreateContactsWSRs contactsWSRs;
    private EditContactsWSRs editContactsWSRs;

    public CreateTransferWithRiskMitigationWSRs getCreateTransferWithRiskMitigationWSRs() {
        return createTransferWithRiskMitigationWSRs;
    }

    public void setCreateTransferWithRiskMitigationWSRs(CreateTransferWithRiskMitigationWSRs createTransferWithRiskMitigationWSRs) {
        this.createTransferWithRiskMitigationWSRs = createTransferWithRiskMitigationWSRs;
    }

    public GetAccountServicesWSRs getGetAccountServicesWSRs() {
        return getAccountServicesWSRs;
    }

    public void setGetAccountServicesWSRs(GetAccountServicesWSRs getAccountServicesWSRs) {
        this.getAccountServicesWSRs = getAccountServicesWSRs;
    }

    public CreateContactsWSRs getContactsWSRs() {
        return contactsWSRs;
    }

    public void setContactsWSRs(CreateContactsWSRs contactsWSRs) {
        this.contactsWSRs = contactsWSRs;
    }

    public EditContactsWSRs getEditContactsWSRs() {
        return editContactsWSRs;
    }

    public void setEditContactsWSRs(EditContactsWSRs editContactsWSRs) {
        this.editContactsWSRs = editContactsWSRs;
    }
}
