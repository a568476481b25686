/*
 * Holds a device token and a nested block of feature switches that Gson fills from JSON under the
 * key given in each @SerializedName. DeviceSettings adds setters, value equality and a text form
 * over its two fields. DeviceProperties has no setters and is read back through getters after
 * parsing, though five of its fields are also public. Almost every switch stays as the raw string
 * from the payload, and nothing here turns one into a boolean, so callers do that comparison
 * themselves. A field whose key is missing keeps its Java default: null, or false for the
 * primitive flags.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceSettings {

    /**
     * Null until a setter or parsing assigns it. equals, hashCode and toString all accept null
     * here.
     */
    @SerializedName("devicetoken")
    private String deviceToken = null;

    /**
     * Compared by reference in equals and hashCode, because DeviceProperties below keeps Object's
     * equals and hashCode.
     */
    @SerializedName("properties")
    private DeviceProperties properties = null;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public DeviceProperties getProperties() {
        return properties;
    }

    public void setProperties(DeviceProperties properties) {
        this.properties = properties;
    }

    /**
     * Two instances are equal only when they have the same runtime class and both fields match,
     * with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so an instance of a subclass never equals a
        // plain DeviceSettings, and the relation stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        DeviceSettings that = (DeviceSettings) o;

        // Null-safe token check: if this token is null the other must also be null, otherwise
        // String.equals decides.
        if (deviceToken != null ? !deviceToken.equals(that.deviceToken) : that.deviceToken != null) return false;
        // Same null-safe check for properties, negated so a mismatch yields false.
        // DeviceProperties has no equals of its own, so two separately parsed but identical blocks
        // compare unequal.
        return !(properties != null ? !properties.equals(that.properties) : that.properties != null);

    }

    /**
     * Hashes the same two fields that equals compares, so equal objects get equal hashes. With
     * both fields null the result is (17*31+0)*31+0 = 16337. With token "a" (hash 97) and null
     * properties it is (527+97)*31 = 19344.
     */
    @Override
    public int hashCode() {
        // The multiply by 31 before each add makes field order matter, so swapping the two values
        // changes the hash. A null field adds 0.
        int result = 17;
        result = 31 * result + (deviceToken != null ? deviceToken.hashCode() : 0);
        // Uses the identity hash of properties, which matches the reference comparison in equals.
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    /**
     * Alternates fixed fragments returned by the helper calls with the two fields. StringBuilder
     * appends a null field as the text null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(R$1.toString("", 27));
        sb.append(deviceToken);
        sb.append(XorStrings.getChars(133, ""));
        // DeviceProperties does not override toString, so this appends Object's form, the class
        // name, @ and the hash in hex, rather than the switch values.
        sb.append(properties);
        sb.append(R$1.toString("", 3717));
        return sb.toString();
    }

    /**
     * Static nested class, so it can be created without an enclosing DeviceSettings. It has only
     * the implicit no-argument constructor and no field initializers, so unset fields stay null or
     * false.
     */
    public static class DeviceProperties {

        /**
         * Each ...Enablement field keeps the string exactly as sent. Nothing in this class checks
         * or normalizes it, so the rules for reading it live with the callers.
         */
        @SerializedName("transactionSearchEnablement")
        private String transactionSearchEnablement;

        @SerializedName("enrollmentEnablement")
        private String enrollmentEnablement;

        /**
         * Elements are Link. The field is null rather than empty when the key is absent, so check
         * it before iterating.
         */
        @SerializedName("enrollmentLinks")
        private List<Link> enrollmentLinks;

        @SerializedName("statementEnablement")
        private String statementEnablement;

        @SerializedName("locationEnablement")
        private String locationEnablement;

        @SerializedName("marketingMessageEnablement")
        private String marketingMessageEnablement;

        @SerializedName("eStatementsEnablement")
        private String eStatementsEnablement;

        @SerializedName("eStatementsProvider")
        private String eStatementsProvider;

        @SerializedName("transfersEnablement")
        private String transfersEnablement;

        @SerializedName("recurringTransfersEnablement")
        private String recurringTransfersEnablement;

        @SerializedName("transferTypesEnablement")
        private String transferTypesEnablement;

        @SerializedName("transfersMemoEnablement")
        private String transfersMemoEnablement;

        /**
         * Determines if the POPmoney Plugin should be enabled.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("popMoneyPluginEnablement")
        private String popMoneyPluginEnablement;

        /**
         * Determines if the Billpay Plugin should be enabled.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("billpayPluginEnablement")
        private String billpayPluginEnablement;

        /**
         * Elements are Link, and the field is null when the key is absent.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("accountCreateLinks")
        private List<Link> accountCreateLinks;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("accountCreateEnablement")
        private String accountCreateEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("userManagementEnablement")
        private String userManagementEnablement;

        @SuppressWarnings("unused")
        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("analyticsEnablement")
        private String analyticsEnablement;

        /**
         * Determines if the Credit Card Feature should be enabled.
         */
        @SuppressWarnings({"unused"})
        @SerializedName("creditCardEnablement")
        private String creditCardEnablement;

        /**
         * Elements are ServiceItem, unlike the Link lists elsewhere in this class, and the field
         * is null when the key is absent.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("ssoLinks")
        private List<ServiceItem> ssoLinks;

        /**
         * Declared as Object, so Gson builds a generic tree for it. Objects become maps, arrays
         * become lists, and scalars become strings, numbers or booleans, so callers must check the
         * type and cast.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("links")
        private Object links;

        /**
         * Boxed Integer, so an absent or null billCount stays null instead of becoming 0.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("billCount")
        private Integer billCount;

        /**
         * Primitive, so it reads false when the key is missing, whether or not billCount itself
         * was sent.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("billCountSpecified")
        private boolean billCountSpecified;

        /**
         * Primitive, so it is false when the key is missing. It is read through isTCsUpdated.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("tCsUpdated")
        private boolean tCsUpdated;

        /**
         * Determines if the billpay feature is enabled.
         *
         */
        @SuppressWarnings({"unused"})
        @SerializedName("billPaymentsEnablement")
        private String billPaymentsEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("locationCategoriesEnablement")
        private String locationCategoriesEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("balanceEnablement")
        private String balanceEnablement;

        /**
         * Determines whether to show the Remote Deposit Capture feature.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("remoteDepositCapture_Enabled")
        private String remoteDepositCaptureEnabled;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("billPaymentsPresentmentEnablement")
        private String billPaymentsPresentmentEnablement;

        /**
         * Determines whether or not to show the image check feature.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("hasTransactionImage_Enabled")
        private String hasTransactionImageEnabled;

        /**
         * Determines the status of the person-to-person feature.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("personalPaymentStatus")
        private String personalPaymentStatus;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("personalPaymentEnablement")
        private String personalPaymentEnablement;

        /**
         * Primitive flag, so an absent key reads the same as an explicit false.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("mustAcceptTCs")
        private boolean mustAcceptTCs;

        /**
         * Public as well as having a getter, so other code can overwrite it directly. The same
         * holds for the four outOfBandAuthentication string fields that follow.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("secureNowEnablement")
        public String secureNowEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("outOfBandAuthenticationEnablement")
        public String outOfBandAuthenticationEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("outOfBandAuthenticationStatus")
        public String outOfBandAuthenticationStatus;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("outOfBandAuthenticationAddPhoneEnablement")
        public String outOfBandAuthenticationAddPhoneEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("outOfBandAuthenticationAddNickNameEnablement")
        public String outOfBandAuthenticationAddNickNameEnablement;

        /**
         * The getter hands back this same list object, so changes a caller makes to it show up in
         * this object.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("outOfBandAuthenticationModifiablePhones")
        private List<String> outOfBandAuthenticationModifiablePhones;

        @SuppressWarnings("unused")
        @SerializedName("onDeviceAuthEnablement")
        private String onDeviceAuthEnablement;

        /**
         * Null when absent. getOnDeviceAuthSensitiveTransactions returns this list without copying
         * it.
         */
        @SuppressWarnings("unused")
        @SerializedName("onDeviceAuthSensitiveTransactions")
        private List<String> onDeviceAuthSensitiveTransactions;

        @SuppressWarnings("unused")
        @SerializedName("showRDCActivationTab")
        private String showRDCActivationTab;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("rdcVideoCaptureEnablement")
        private String rdcVideoCaptureEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("creditScoreInAppEnablement")
        private String creditScoreInAppEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("cardControlsEnablement")
        private String cardControlsEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("creditScoreEnablement")
        private String creditScoreEnablement;

        /**
         * Kept as a string, unlike the Integer billCount, so any numeric use needs parsing by the
         * caller, which must handle null and non-numeric text.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("numberOfUnPaidBills")
        private String numberOfUnPaidBills;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("scheduledTransfersEnablement")
        private String scheduledTransfersEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("scheduledAlertsEnablement")
        private String scheduledAlertsEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("actionableAlertsEnablement")
        private String actionableAlertsEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("instantBalanceEnablement")
        private String instantBalanceEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("broadcastEnablement")
        private String broadcastEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("notifiEnablement")
        private String notifiEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("transferNowEnablement")
        private String transferNowEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("billpayPluginEnrollmentEnablement")
        private String billpayPluginEnrollmentEnablement;

        /**
         * A single string, whereas enrollmentLinks, accountCreateLinks and ssoLinks are lists.
         */
        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("billpayPluginEnrollmentLink")
        private String billpayPluginEnrollmentLink;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("immediateFundEnablement")
        private String immediateFundEnablement;

        @SuppressWarnings({"CanBeFinal", "unused"})
        @SerializedName("appReviewEnablement")
        private String appReviewEnablement;

        @SuppressWarnings({"unused"})
        public String getAppReviewEnablement() {
            return appReviewEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getOutOfBandAuthenticationAddNickNameEnablement() {
            return outOfBandAuthenticationAddNickNameEnablement;
        }

        /**
         * Returns the stored list itself, or null if the key was absent.
         */
        @SuppressWarnings({"unused"})
        public List<String> getOutOfBandAuthenticationModifiablePhones() {
            return outOfBandAuthenticationModifiablePhones;
        }

        @SuppressWarnings({"unused"})
        public String getMarketingMessageEnablement() {
            return marketingMessageEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getScheduledAlertsEnablement() {
            return scheduledAlertsEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getEStatementsEnablement() {
            return eStatementsEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getEStatementsProvider() {
            return eStatementsProvider;
        }

        @SuppressWarnings({"unused"})
        public String getOutOfBandAuthenticationAddPhoneEnablement() {
            return outOfBandAuthenticationAddPhoneEnablement;
        }

        public String getEnrollmentEnablement() {
            return enrollmentEnablement;
        }

        public List<Link> getEnrollmentLinks() {
            return enrollmentLinks;
        }

        public String getTransactionSearchEnablement() {
            return transactionSearchEnablement;
        }

        public String getScheduledTransfersEnablement() {
            return scheduledTransfersEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getTransfersMemoEnablement() {
            return transfersMemoEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getTransferTypesEnablement() {
            return transferTypesEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getTransfersEnablement() {
            return transfersEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getRecurringTransfersEnablement() {
            return recurringTransfersEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getPopMoneyPluginEnablement() {
            return popMoneyPluginEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getBillpayPluginEnablement() {
            return billpayPluginEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getImmediateFundEnablement() {
            return immediateFundEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getActionableAlertsEnablement() {
            return actionableAlertsEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getBillpayPluginEnrollmentLink() {
            return billpayPluginEnrollmentLink;
        }

        @SuppressWarnings({"unused"})
        public String getBillpayPluginEnrollmentEnablement() {
            return billpayPluginEnrollmentEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getTransferNowEnablement() {
            return transferNowEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getNotifiEnablement() {
            return notifiEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getBroadcastEnablement() {
            return broadcastEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getInstantBalanceEnablement() {
            return instantBalanceEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getCreditScoreEnablement() {
            return creditScoreEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getCardControlsEnablement() {
            return cardControlsEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getCreditScoreInAppEnablement() {
            return creditScoreInAppEnablement;
        }

        public List<String> getOnDeviceAuthSensitiveTransactions() {
            return onDeviceAuthSensitiveTransactions;
        }

        public String getOnDeviceAuthEnablement() {
            return onDeviceAuthEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getSecureNowEnablement() {
            return secureNowEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getOutOfBandAuthenticationEnablement() {
            return outOfBandAuthenticationEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getOutOfBandAuthenticationStatus() {
            return outOfBandAuthenticationStatus;
        }

        public String getNumberOfUnPaidBills() {
            return numberOfUnPaidBills;
        }

        @SuppressWarnings({"CanBeFinal", "unused"})
        public String getPersonalPaymentStatus() {
            return personalPaymentStatus;
        }

        /**
         * Returns false when mustAcceptTCs was missing from the payload.
         */
        @SuppressWarnings({"unused"})
        public boolean isMustAcceptTCs() {
            return mustAcceptTCs;
        }

        /**
         * Backed by the JSON key hasTransactionImage_Enabled, not by a key with the getter's
         * spelling.
         */
        @SuppressWarnings({"unused"})
        public String getHasTransactionImageEnabled() {
            return hasTransactionImageEnabled;
        }

        @SuppressWarnings({"unused"})
        public String getBillPaymentsPresentmentEnablement() {
            return billPaymentsPresentmentEnablement;
        }

        /**
         * Backed by the JSON key remoteDepositCapture_Enabled, not by a key with the getter's
         * spelling.
         */
        public String getRemoteDepositCaptureEnabled() {
            return remoteDepositCaptureEnabled;
        }

        @SuppressWarnings({"unused"})
        public String getRdcVideoCaptureEnablement() {
            return rdcVideoCaptureEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getShowRDCActivationTab() {
            return showRDCActivationTab;
        }

        public String getPersonalPaymentEnablement() {
            return personalPaymentEnablement;
        }

        public String getBalanceEnablement() {
            return balanceEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getStatementEnablement() {
            return statementEnablement;
        }

        public String getLocationEnablement() {
            return locationEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getLocationCategoriesEnablement() {
            return locationCategoriesEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getBillPaymentsEnablement() {
            return billPaymentsEnablement;
        }

        @SuppressWarnings({"unused"})
        public boolean isTCsUpdated() {
            return tCsUpdated;
        }

        @SuppressWarnings({"unused"})
        public boolean isBillCountSpecified() {
            return billCountSpecified;
        }

        /**
         * May return null, and unboxing that into an int throws NullPointerException.
         */
        @SuppressWarnings({"unused"})
        public Integer getBillCount() {
            return billCount;
        }

        /**
         * Returns the generic tree Gson built for links, or null.
         */
        @SuppressWarnings({"unused"})
        public Object getLinks() {
            return links;
        }

        @SuppressWarnings({"unused"})
        public List<ServiceItem> getSsoLinks() {
            return ssoLinks;
        }

        @SuppressWarnings({"unused"})
        public String getCreditCardEnablement() {
            return creditCardEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getSessionId() {
            return sessionId;
        }

        @SuppressWarnings({"unused"})
        public String getAnalyticsEnablement() {
            return analyticsEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getUserManagementEnablement() {
            return userManagementEnablement;
        }

        @SuppressWarnings({"unused"})
        public String getAccountCreateEnablement() {
            return accountCreateEnablement;
        }

        @SuppressWarnings({"UnusedDeclaration"})
        public List<Link> getAccountCreateLinks() {
            return accountCreateLinks;
        }
    }
}
