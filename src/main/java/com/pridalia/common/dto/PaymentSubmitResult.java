/*
 * Gson binding for a payment submit reply. The outer object has the single key
 * PaymentSubmitResult, whose value is read into the nested Result with its ReferenceId and
 * OtpTokens list. It has getters only, and getPaymentSubmitResult returns null when that key is
 * absent.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentSubmitResult implements Serializable {
    @Expose
    @SerializedName("PaymentSubmitResult")
    private Result PaymentSubmitResult;

    public Result getPaymentSubmitResult() {
        return this.PaymentSubmitResult;
    }

    public static class Result implements Serializable {
        @Expose
        @SerializedName("ReferenceId")
        private String ReferenceId;
        @Expose
        @SerializedName("OtpTokens")
        private List<String> OtpTokens;

        public String getReferenceId() {
            return this.ReferenceId;
        }

        public List<String> getOtpTokens() {
            return this.OtpTokens;
        }
    }
}
