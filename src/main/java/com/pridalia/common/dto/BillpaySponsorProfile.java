/*
 * Sponsor-level settings read from JSON: customer care contacts, feature flags, disclosures,
 * services, holidays and a nested P2P block. It has only getters, so it is read-only once Gson
 * fills it, and callers reach it through BillpayComposite.getSponsorProfile. Primitive boolean
 * flags default to false when absent, while Boolean flags stay null.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillpaySponsorProfile implements Serializable {
    @Expose
    @SerializedName("CustomerCarePhone")
    private String CustomerCarePhone;
    @Expose
    @SerializedName("CustomerCareEmail")
    private String CustomerCareEmail;
    @Expose
    @SerializedName("CustomerCareCollectionPhone")
    private String CustomerCareCollectionPhone;
    /**
     * Primitive, so an absent BillCaptureEnabled key reads as false.
     */
    @Expose
    @SerializedName("BillCaptureEnabled")
    private boolean BillCaptureEnabled;
    @Expose
    @SerializedName("SponsorLDDs")
    private List<BillpayLDDEnrollmentDetail> SponsorLDDs;
    /**
     * IsIPSEnabled, IsIPSRegistrationAllowed and CardPaymentCapable are Boolean objects and are
     * null when absent. Unboxing null throws NullPointerException, so test them with a null check
     * or Boolean.TRUE.equals(...).
     */
    @Expose
    @SerializedName("IsIPSEnabled")
    private Boolean IsIPSEnabled;
    @Expose
    @SerializedName("IsIPSRegistrationAllowed")
    private Boolean IsIPSRegistrationAllowed;
    @Expose
    @SerializedName("CardPaymentCapable")
    private Boolean CardPaymentCapable;
    @Expose
    @SerializedName("IovationCapable")
    private boolean IovationCapable;
    @Expose
    @SerializedName("Services")
    private List<BillpayService> Services;
    /**
     * Holiday entries stay raw strings; no date parsing happens here.
     */
    @Expose
    @SerializedName("Holidays")
    private List<String> Holidays;
    /**
     * The field shares its name with the nested type. Java tells them apart by context: P2PConfig
     * in the declaration is the type, and this.P2PConfig is the field.
     */
    @Expose
    @SerializedName("P2PConfig")
    private P2PConfig P2PConfig;

    public String getCustomerCarePhone() {
        return this.CustomerCarePhone;
    }

    public String getCustomerCareEmail() {
        return this.CustomerCareEmail;
    }

    public String getCustomerCareCollectionPhone() {
        return this.CustomerCareCollectionPhone;
    }

    public boolean isBillCaptureEnabled() {
        return this.BillCaptureEnabled;
    }

    public List<BillpayLDDEnrollmentDetail> getSponsorLDDs() {
        return this.SponsorLDDs;
    }

    public Boolean getIsIPSEnabled() {
        return this.IsIPSEnabled;
    }

    public Boolean getIsIPSRegistrationAllowed() {
        return this.IsIPSRegistrationAllowed;
    }

    public Boolean getCardPaymentCapable() {
        return this.CardPaymentCapable;
    }

    public boolean isIovationCapable() {
        return this.IovationCapable;
    }

    public List<BillpayService> getServices() {
        return this.Services;
    }

    public List<String> getHolidays() {
        return this.Holidays;
    }

    public P2PConfig getP2PConfig() {
        return this.P2PConfig;
    }

    /**
     * Nested P2P settings, read from the P2PConfig key as a read-only block.
     */
    public static class P2PConfig implements Serializable {
        @Expose
        @SerializedName("CXCEnabled")
        private boolean CXCEnabled;
        @Expose
        @SerializedName("InstitutionId")
        private String InstitutionId;
        @Expose
        @SerializedName("P2PHostedTermsAndConditions")
        private Boolean P2PHostedTermsAndConditions;

        public boolean isCXCEnabled() {
            return this.CXCEnabled;
        }

        public String getInstitutionId() {
            return this.InstitutionId;
        }

        /**
         * Returns a Boolean despite the is prefix, so it can be null when the key is missing.
         */
        public Boolean isP2PHostedTermsAndConditions() {
            return this.P2PHostedTermsAndConditions;
        }
    }
}
