/*
 * Holds a payee's e-bill and expedited-payment details as read from JSON by Gson. Each field is
 * bound to its capitalised JSON key through @SerializedName, and @Expose keeps it in when the Gson
 * instance excludes unannotated fields. The class has only getters, so nothing in it assigns a
 * value. The two nested static classes hold the EbillAccount and ExpeditedPaymentInfo objects.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayeeDetails implements Serializable {
    /**
     * The JSON key EapDate is bound here and again inside ExpeditedPaymentInfo, at two nesting
     * levels, so the two values are read independently.
     */
    @Expose
    @SerializedName("EapDate")
    private String EapDate;
    @Expose
    @SerializedName("AllowableEbillAutoPayAmountCodes")
    private List<String> AllowableEbillAutoPayAmountCodes;
    @Expose
    @SerializedName("EbillAccount")
    private EbillAccount EbillAccount;
    @Expose
    @SerializedName("ExpeditedPaymentInfo")
    private ExpeditedPaymentInfo ExpeditedPaymentInfo;

    public String getEapDate() {
        return this.EapDate;
    }

    public List<String> getAllowableEbillAutoPayAmountCodes() {
        return this.AllowableEbillAutoPayAmountCodes;
    }

    public EbillAccount getEbillAccount() {
        return this.EbillAccount;
    }

    public ExpeditedPaymentInfo getExpeditedPaymentInfo() {
        return this.ExpeditedPaymentInfo;
    }

    public static class EbillAccount implements Serializable {
        @Expose
        @SerializedName("TrialPeriodEndsInDays")
        private int TrialPeriodEndsInDays;

        public int getTrialPeriodEndsInDays() {
            return this.TrialPeriodEndsInDays;
        }
    }

    public static class ExpeditedPaymentInfo implements Serializable {
        @Expose
        @SerializedName("EapDate")
        private String EapDate;

        public String getEapDate() {
            return this.EapDate;
        }
    }
}
