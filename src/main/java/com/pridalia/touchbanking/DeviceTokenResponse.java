/*
 * Holds a device token string and a nested Properties2 block parsed from the JSON keys
 * "devicetoken" and "properties". equals and hashCode cover both values under null-safe rules, and
 * equals reports false if the comparison throws PropertiesException2. toString writes the token
 * and then the properties object between pieces of text produced at call time. Properties2 is a
 * flat set of settings, most of them strings, two primitive booleans and four lists, all filled by
 * Gson and each readable through a getter; only locationEnablement and
 * locationCategoriesEnablement have setters.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceTokenResponse {
    /**
     * The Java field is camel-cased but the JSON key is the all-lowercase "devicetoken"; the
     * explicit null matches the default a field gets anyway.
     */
    @SerializedName("devicetoken")
    private String deviceToken = null;

    @SerializedName("properties")
    private Properties2 properties = null;

    public void setDeviceToken(String deviceToken) {
        try {
            this.deviceToken = deviceToken;
        } catch (PropertiesException2 pe) {
        }
    }

    public void setProperties(Properties2 properties) {
        try {
            this.properties = properties;
        } catch (PropertiesException2 pe) {
        }
    }

    /**
     *
     * @return
     *     The deviceToken
     */
    public String getDeviceToken() {
        return deviceToken;
    }


    /**
     *
     * @return
     *     The properties
     */
    public Properties2 getProperties() {
        return properties;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // The try covers the whole comparison, so a PropertiesException2 thrown while comparing
        // yields false instead of escaping to the caller.
        try {
            if (getClass() != o.getClass()) return false;

            DeviceTokenResponse that = (DeviceTokenResponse) o;

            // Both values must match under the same rule: two nulls are equal, null against
            // non-null is not.
            return !(deviceToken != null ? !deviceToken.equals(that.deviceToken) : that.deviceToken != null)
                    && !(properties != null ? !properties.equals(that.properties) : that.properties != null);
        } catch (PropertiesException2 pe) {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // Worked example: with both values null the result is 527, then 31 * 527 = 16337; a token
        // with hash h alone gives 31 * (527 + h), wrapping on int overflow.
        int result = 527 + (deviceToken != null ? deviceToken.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels are decoded at runtime.
        StringBuilder sb = new StringBuilder();
        // check is 0, so openIndex becomes 175 and step 8; every later flagText test sees "0" and
        // the counters tested are 8, 3 and 9, all nonzero, so the token, the second piece of text
        // and properties are all appended.
        int check = Integer.parseInt("0");
        int labelIndex = 1;
        int step;
        String flagText;
        int openIndex;
        if (check != 0) {
            step = 6;
            flagText = "0";
            openIndex = 1;
        } else {
            openIndex = 175;
            step = 8;
            flagText = "0";
        }
        int divisor = 0;
        int tokenStep;
        if (step != 0) {
            sb.append(StringDecoder.getChars(openIndex, ""));
            flagText = "0";
            tokenStep = 0;
        } else {
            tokenStep = step + 13;
        }
        if (Integer.parseInt(flagText) != 0) {
            tokenStep += 10;
        } else {
            sb.append(deviceToken);
            tokenStep += 3;
            flagText = "0";
        }
        if (tokenStep != 0) {
            // labelIndex changes from its starting value 1 to 207 here, so the second getChars
            // call receives 207.
            labelIndex = 207;
            flagText = "0";
            tokenStep = 0;
        } else {
            tokenStep += 15;
        }
        if (Integer.parseInt(flagText) != 0) {
            tokenStep += 13;
        } else {
            sb.append(StringDecoder.getChars(labelIndex, ""));
            tokenStep += 9;
            flagText = "0";
        }
        if (tokenStep != 0) {
            // properties is appended through String.valueOf, so a missing block prints as "null".
            sb.append(properties);
            flagText = "0";
        }
        String closeText;
        int dividend;
        if (Integer.parseInt(flagText) != 0) {
            closeText = null;
            dividend = 256;
        } else {
            // This branch always runs, giving dividend 570 and divisor 97; integer division 570 /
            // 97 is 5, so the closing call is R$1.toString("", 5).
            closeText = "";
            dividend = 570;
            divisor = 97;
        }
        return sb.append(R$1.toString(closeText, dividend / divisor)).toString();
    }

    /**
     * Static nested class, so Gson can build it without an enclosing DeviceTokenResponse instance.
     */
    public static class Properties2 {
        /**
         * Stores the value as given; apart from this and setLocationCategoriesEnablement, values
         * change only through Gson or, for the three public fields, direct assignment.
         */
        public void setLocationEnablement(String locationEnablement) {
            try {
                this.locationEnablement = locationEnablement;
            } catch (PropertiesException2 pe) {
            }
        }

        /**
         * Enablement settings are kept as raw strings, not booleans, so each caller decides how to
         * read the text it gets back.
         */
        @SerializedName("billpayPluginEnrollmentEnablement")
        private String billpayPluginEnrollmentEnablement;

        /**
         * cardControlsEnablement, scheduledTransfersEnablement and locationEnablement are public,
         * so code can read or overwrite them without going through a getter.
         */
        @SerializedName("cardControlsEnablement")
        public String cardControlsEnablement;

        @SerializedName("scheduledTransfersEnablement")
        public String scheduledTransfersEnablement;

        @SerializedName("transfersMemoEnablement")
        private String transfersMemoEnablement;

        @SerializedName("transferTypesEnablement")
        private String transferTypesEnablement;

        /**
         * (Indicates whether recurring transfers should be enabled or not)
         *
         */
        @SerializedName("recurringTransfersEnablement")
        private String recurringTransfersEnablement;

        /**
         * (Indicates whether secure now should be enabled or not)
         *
         */
        @SerializedName("secureNowEnablement")
        private String secureNowEnablement;

        @SerializedName("outOfBandAuthenticationEnablement")
        private String outOfBandAuthenticationEnablement;

        @SerializedName("outOfBandAuthenticationStatus")
        private String outOfBandAuthenticationStatus;

        @SerializedName("outOfBandAuthenticationAddPhoneEnablement")
        private String outOfBandAuthenticationAddPhoneEnablement;

        @SerializedName("outOfBandAuthenticationAddNickNameEnablement")
        private String outOfBandAuthenticationAddNickNameEnablement;

        /**
         * List fields stay null when their key is absent from the JSON, so callers need a null
         * check before iterating.
         */
        @SerializedName("outOfBandAuthenticationModifiablePhones")
        private List<String> outOfBandAuthenticationModifiablePhones;

        @SerializedName("marketingMessageEnablement")
        private String marketingMessageEnablement;

        @SerializedName("personalPaymentEnablement")
        private String personalPaymentEnablement;

        @SerializedName("locationCategoriesEnablement")
        private String locationCategoriesEnablement;


        @SerializedName("maskedUsername")
        private String maskedUsername;

        /**
         * tCsUpdated and mustAcceptTCs are primitive booleans, so a missing key leaves them false
         * rather than null.
         */
        @SerializedName("tCsUpdated")
        private boolean tCsUpdated;

        @SerializedName("mustAcceptTCs")
        private boolean mustAcceptTCs;

        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("analyticsEnablement")
        private String analyticsEnablement;

        @SerializedName("userManagementEnablement")
        private String userManagementEnablement;

        @SerializedName("accountCreateEnablement")
        private String accountCreateEnablement;

        /**
         * Each Link element is built by Gson from a JSON object with "rel" and "href" keys.
         */
        @SerializedName("accountCreateLinks")
        private List<Link> accountCreateLinks;

        @SerializedName("enrollmentEnablement")
        private String enrollmentEnablement;


        @SerializedName("enrollmentLinks")
        private List<Link> enrollmentLinks;

        @SerializedName("transactionSearchEnablement")
        private String transactionSearchEnablement;

        @SerializedName("transfersEnablement")
        private String transfersEnablement;

        @SerializedName("transferNowEnablement")
        private String transferNowEnablement;

        @SerializedName("notifiEnablement")
        private String notifiEnablement;

        @SerializedName("broadcastEnablement")
        private String broadcastEnablement;

        @SerializedName("instantBalanceEnablement")
        private String instantBalanceEnablement;

        @SerializedName("onDeviceAuthSensitiveTransactions")
        private List<String> onDeviceAuthSensitiveTransactions;

        @SerializedName("onDeviceAuthEnablement")
        private String onDeviceAuthEnablement;

        @SerializedName("creditScoreEnablement")
        private String creditScoreEnablement;

        @SerializedName("creditScoreInAppEnablement")
        private String creditScoreInAppEnablement;

        /**
         * (Indicates whether billpay plugin should be enabled or not)
         *
         */
        @SerializedName("billpayPluginEnablement")
        private String billpayPluginEnablement;

        @SerializedName("billpayPluginEnrollmentLink")
        private String billpayPluginEnrollmentLink;

        @SerializedName("eStatementsEnablement")
        private String eStatementsEnablement;

        @SerializedName("eStatementsProvider")
        private String eStatementsProvider;

        public String getLocationEnablement() {
            return locationEnablement;
        }


        /**
         * Declared after its getter; where a field sits in the source has no effect on how Gson
         * maps its key.
         */
        @SerializedName("locationEnablement")
        public String locationEnablement;

        public String getBillpayPluginEnrollmentEnablement() {
            return billpayPluginEnrollmentEnablement;
        }

        public String getCardControlsEnablement() {
            return cardControlsEnablement;
        }

        public String getScheduledTransfersEnablement() {
            return scheduledTransfersEnablement;
        }

        public String getTransfersMemoEnablement() {
            return transfersMemoEnablement;
        }

        /**
         *
         * @return
         *     The transferTypesEnablement
         */
        public String getTransferTypesEnablement() {
            return transferTypesEnablement;
        }

        /**
         *
         * @return
         *     The recurringTransfersEnablement
         */
        public String getRecurringTransfersEnablement() {
            return recurringTransfersEnablement;
        }

        /**
         *
         * @return
         *     The secureNowEnablement
         */
        public String getSecureNowEnablement() {
            return secureNowEnablement;
        }

        /**
         *
         * @return
         *     The outOfBandAuthenticationEnablement
         */
        public String getOutOfBandAuthenticationEnablement() {
            return outOfBandAuthenticationEnablement;
        }

        /**
         *
         * @return
         *     The outOfBandAuthenticationStatus
         */
        public String getOutOfBandAuthenticationStatus() {
            return outOfBandAuthenticationStatus;
        }

        /**
         *
         * @return
         *     The outOfBandAuthenticationAddPhoneEnablement
         */
        public String getOutOfBandAuthenticationAddPhoneEnablement() {
            return outOfBandAuthenticationAddPhoneEnablement;
        }

        /**
         *
         * @return
         *     The outOfBandAuthenticationAddNickNameEnablement
         */
        public String getOutOfBandAuthenticationAddNickNameEnablement() {
            return outOfBandAuthenticationAddNickNameEnablement;
        }

        /**
         *
         * @return
         *     The outOfBandAuthenticationModifiablePhones
         */
        public List<String> getOutOfBandAuthenticationModifiablePhones() {
            // Returns the stored list itself, not a copy, so changes a caller makes to it show up
            // in this object.
            return outOfBandAuthenticationModifiablePhones;
        }

        /**
         *
         * @return
         *     The marketingMessageEnablement
         */
        public String getMarketingMessageEnablement() {
            return marketingMessageEnablement;
        }

        /**
         *
         * @return
         *     The personalPaymentEnablement
         */
        public String getPersonalPaymentEnablement() {
            return personalPaymentEnablement;
        }

        /**
         *
         * @return
         *     The locationCategoriesEnablement
         */
        public String getLocationCategoriesEnablement() {
            return locationCategoriesEnablement;
        }

        /**
         *
         * @param locationCategoriesEnablement
         *     The locationCategoriesEnablement
         */
        public void setLocationCategoriesEnablement(String locationCategoriesEnablement) {
            try {
                this.locationCategoriesEnablement = locationCategoriesEnablement;
            } catch (PropertiesException2 pe) {
            }
        }

        /**
         *
         * @return
         *     The maskedUsername
         */
        public String getMaskedUsername() {
            return maskedUsername;
        }

        /**
         *
         * @return
         *     The tCsUpdated
         */
        public boolean isTCsUpdated() {
            // Boolean getters use the is prefix; the JSON key keeps its lowercase leading t.
            return tCsUpdated;
        }



        /**
         *
         * @return
         *     The mustAcceptTCs
         */
        public boolean isMustAcceptTCs() {
            return mustAcceptTCs;
        }



        /**
         *
         * @return
         *     The sessionId
         */
        public String getSessionId() {
            return sessionId;
        }



        /**
         *
         * @return
         *     The analyticsEnablement
         */
        public String getAnalyticsEnablement() {
            return analyticsEnablement;
        }


        /**
         *
         * @return
         *     The userManagementEnablement
         */
        public String getUserManagementEnablement() {
            return userManagementEnablement;
        }


        /**
         *
         * @return
         *     The accountCreateEnablement
         */
        public String getAccountCreateEnablement() {
            return accountCreateEnablement;
        }


        /**
         *
         * @return
         *     The accountCreateLinks
         */
        public List<Link> getAccountCreateLinks() {
            // Like the other list getters, this gives back the live list, or null when the key was
            // absent.
            return accountCreateLinks;
        }



        /**
         *
         * @return
         *     The enrollmentEnablement
         */
        public String getEnrollmentEnablement() {
            return enrollmentEnablement;
        }


        /**
         *
         * @return
         *     The enrollmentLinks
         */
        public List<Link> getEnrollmentLinks() {
            return enrollmentLinks;
        }



        /**
         *
         * @return
         *     The transactionSearchEnablement
         */
        public String getTransactionSearchEnablement() {
            return transactionSearchEnablement;
        }


        /**
         *
         * @return
         *     The eStatementsEnablement
         */
        public String getEStatementsEnablement() {
            // The getter capitalizes the E, while the field and JSON key start with a lowercase e.
            return eStatementsEnablement;
        }

        public String getEStatementsProvider() {
            return eStatementsProvider;
        }


        /**
         *
         * @return
         *     The transfersEnablement
         */
        public String getTransfersEnablement() {
            return transfersEnablement;
        }


        /**
         *
         * @return
         *     The transferNowEnablement
         */
        public String getTransferNowEnablement() {
            return transferNowEnablement;
        }


        /**
         *
         * @return
         *     The notifiEnablement
         */
        public String getNotifiEnablement() {
            return notifiEnablement;
        }



        /**
         *
         * @return
         *     The broadcastEnablement
         */
        public String getBroadcastEnablement() {
            return broadcastEnablement;
        }





        /**
         *
         * @return
         *     The instantBalanceEnablement
         */
        public String getInstantBalanceEnablement() {
            return instantBalanceEnablement;
        }



        /**
         *
         * @return
         *     The onDeviceAuthSensitiveTransactions
         */
        public List<String> getOnDeviceAuthSensitiveTransactions() {
            return onDeviceAuthSensitiveTransactions;
        }



        /**
         *
         * @return
         *     The onDeviceAuthEnablement
         */
        public String getOnDeviceAuthEnablement() {
            return onDeviceAuthEnablement;
        }


        /**
         *
         * @return
         *     The creditScoreEnablement
         */
        public String getCreditScoreEnablement() {
            return creditScoreEnablement;
        }



        /**
         *
         * @return
         *     The creditScoreInAppEnablement
         */
        public String getCreditScoreInAppEnablement() {
            return creditScoreInAppEnablement;
        }


        /**
         * @return The billpayPluginEnablement
         */
        public String getBillpayPluginEnablement() {
            return billpayPluginEnablement;
        }


        /**
         * @return The billpayPluginEnrollmentLink
         */
        public String getBillpayPluginEnrollmentLink(){
            return billpayPluginEnrollmentLink;
        }
    }
}
