/*
 * Collects, for one user session, the session id and one reply object per sign-on service call:
 * processSSOKey, named properties, bank holidays, user profile, accounts, account services,
 * contacts, payments, invoice limits, risk status, e-mail info and mobile token status. Each field
 * has a plain getter and setter with no checks, and nothing enforces an order among the setters.
 * Code that runs the calls stores each reply as it arrives, and readers get null for any reply not
 * yet stored. TnSsoData extends this bundle with FI seed data and an agreement flag.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/**
 * Serializing an instance writes every non-null reply it holds, so each stored reply type must
 * itself be Serializable. Otherwise writeObject throws NotSerializableException.
 */
public class PopSsoData implements Serializable {

    /**
     * The session id is stored independently of the replies, so setting it neither clears nor
     * checks them.
     */
    private String userSessionID;
    private ProcessSSOKeyWSRs processSSOKeyWSRs;
    /**
     * Fields named after get... service calls produce doubled accessor names such as
     * getGetNamedCEPropertiesWSRs. Introspector still derives the property name
     * getNamedCEPropertiesWSRs, because "Ge" is not two capitals, so property and field names
     * match.
     */
    private GetNamedCEPropertiesWSRs getNamedCEPropertiesWSRs;
    private GetBankHolidaysWSRs getBankHolidaysWSRs;
    private GetUserProfileWSRs getUserProfileWSRs;
    private GetUserAccountsWSRs getUserAccountsWSRs;
    private GetAccountServicesWSRs getAccountServicesWSRs;
    private GetContactsWSRs getContactsWSRs;
    private GetPaymentsWSRs getPaymentsWSRs;
    private GetInvoiceLimitsWSRs getInvoiceLimitsWSRs;
    private GetRiskStatusWSRs getRiskStatusWSRs;
    private GetEmailInfoWSRs getEmailInfoWSRs;
    private GetMobileInfoReturnTokenStatusWSRs getMobileInfoReturnTokenStatusWSRs;

    public String getUserSessionID() {
        return userSessionID;
    }

    public void setUserSessionID(String userSessionID) {
        this.userSessionID = userSessionID;
    }

    public ProcessSSOKeyWSRs getProcessSSOKeyWSRs() {
        return processSSOKeyWSRs;
    }

    public void setProcessSSOKeyWSRs(ProcessSSOKeyWSRs processSSOKeyWSRs) {
        this.processSSOKeyWSRs = processSSOKeyWSRs;
    }

    public GetNamedCEPropertiesWSRs getGetNamedCEPropertiesWSRs() {
        return getNamedCEPropertiesWSRs;
    }

    public void setGetNamedCEPropertiesWSRs(GetNamedCEPropertiesWSRs getNamedCEPropertiesWSRs) {
        this.getNamedCEPropertiesWSRs = getNamedCEPropertiesWSRs;
    }

    public GetBankHolidaysWSRs getGetBankHolidaysWSRs() {
        return getBankHolidaysWSRs;
    }

    public void setGetBankHolidaysWSRs(GetBankHolidaysWSRs getBankHolidaysWSRs) {
        this.getBankHolidaysWSRs = getBankHolidaysWSRs;
    }

    public GetUserProfileWSRs getGetUserProfileWSRs() {
        return getUserProfileWSRs;
    }

    public void setGetUserProfileWSRs(GetUserProfileWSRs getUserProfileWSRs) {
        this.getUserProfileWSRs = getUserProfileWSRs;
    }

    public GetUserAccountsWSRs getGetUserAccountsWSRs() {
        return getUserAccountsWSRs;
    }

    public void setGetUserAccountsWSRs(GetUserAccountsWSRs getUserAccountsWSRs) {
        this.getUserAccountsWSRs = getUserAccountsWSRs;
    }

    public GetAccountServicesWSRs getGetAccountServicesWSRs() {
        return getAccountServicesWSRs;
    }

    public void setGetAccountServicesWSRs(GetAccountServicesWSRs getAccountServicesWSRs) {
        this.getAccountServicesWSRs = getAccountServicesWSRs;
    }

    public GetContactsWSRs getGetContactsWSRs() {
        return getContactsWSRs;
    }

    public void setGetContactsWSRs(GetContactsWSRs getContactsWSRs) {
        this.getContactsWSRs = getContactsWSRs;
    }

    public GetPaymentsWSRs getGetPaymentsWSRs() {
        return getPaymentsWSRs;
    }

    public void setGetPaymentsWSRs(GetPaymentsWSRs getPaymentsWSRs) {
        this.getPaymentsWSRs = getPaymentsWSRs;
    }

    public GetInvoiceLimitsWSRs getGetInvoiceLimitsWSRs() {
        return getInvoiceLimitsWSRs;
    }

    public void setGetInvoiceLimitsWSRs(GetInvoiceLimitsWSRs getInvoiceLimitsWSRs) {
        this.getInvoiceLimitsWSRs = getInvoiceLimitsWSRs;
    }

    public GetRiskStatusWSRs getGetRiskStatusWSRs() {
        return getRiskStatusWSRs;
    }

    public void setGetRiskStatusWSRs(GetRiskStatusWSRs getRiskStatusWSRs) {
        this.getRiskStatusWSRs = getRiskStatusWSRs;
    }

    public GetEmailInfoWSRs getGetEmailInfoWSRs() {
        return getEmailInfoWSRs;
    }

    public void setGetEmailInfoWSRs(GetEmailInfoWSRs getEmailInfoWSRs) {
        this.getEmailInfoWSRs = getEmailInfoWSRs;
    }

    public GetMobileInfoReturnTokenStatusWSRs getGetMobileInfoReturnTokenStatusWSRs() {
        return getMobileInfoReturnTokenStatusWSRs;
    }

    public void setGetMobileInfoReturnTokenStatusWSRs(GetMobileInfoReturnTokenStatusWSRs getMobileInfoReturnTokenStatusWSRs) {
        this.getMobileInfoReturnTokenStatusWSRs = getMobileInfoReturnTokenStatusWSRs;
    }
}
