/*
 * One payee read from JSON through Gson: identity and display data, address lines, e-bill and
 * auto-pay flags, paper and person-to-person flags, and lists of social and bank account tokens.
 * Each field carries @Expose and a @SerializedName equal to its own name, so keys must match
 * exactly, case included. No setters exist, so every value comes from field mapping.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Payee implements Serializable {
    /**
     * Boxed Long: an absent Id gives null, and unboxing it to long then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("Id")
    private Long Id;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("Nickname")
    private String Nickname;
    @Expose
    @SerializedName("DisplayAccountNumber")
    private String DisplayAccountNumber;
    /**
     * A code string kept as sent; nothing here maps it to a fixed set of values.
     */
    @Expose
    @SerializedName("TypeOfPayeeCode")
    private String TypeOfPayeeCode;
    @Expose
    @SerializedName("AddressLine1")
    private String AddressLine1;
    @Expose
    @SerializedName("OvernightAddressLine1")
    private String OvernightAddressLine1;
    /**
     * A raw string; nothing here parses it as a date, so its format is whatever the JSON sent.
     */
    @Expose
    @SerializedName("EapDate")
    private String EapDate;
    @Expose
    @SerializedName("EbillActiveStatusCode")
    private String EbillActiveStatusCode;
    /**
     * From here on every flag is Boolean, not boolean, so each can be true, false or null. A null
     * flag used directly as an if condition throws NullPointerException on unboxing, while
     * Boolean.TRUE.equals(flag) treats null as false.
     */
    @Expose
    @SerializedName("EbillLiteActivationCapable")
    private Boolean EbillLiteActivationCapable;
    @Expose
    @SerializedName("HasFirstEbillBeenReceived")
    private Boolean HasFirstEbillBeenReceived;
    @Expose
    @SerializedName("InTrialPeriod")
    private Boolean InTrialPeriod;
    @Expose
    @SerializedName("HasEbillAutoPayModel")
    private Boolean HasEbillAutoPayModel;
    @Expose
    @SerializedName("IsEbillAutoPayEligible")
    private Boolean IsEbillAutoPayEligible;
    @Expose
    @SerializedName("AutoPayIndicator")
    private Boolean AutoPayIndicator;
    @Expose
    @SerializedName("RecurringModelActive")
    private Boolean RecurringModelActive;
    @Expose
    @SerializedName("IsManagedMerchant")
    private Boolean IsManagedMerchant;
    @Expose
    @SerializedName("IsPaperPaymentEnabled")
    private Boolean IsPaperPaymentEnabled;
    @Expose
    @SerializedName("IsP2PPayee")
    private Boolean IsP2PPayee;
    @Expose
    @SerializedName("IsP2POnlyContact")
    private Boolean IsP2POnlyContact;
    @Expose
    @SerializedName("IsP2PRecurringModelActive")
    private Boolean IsP2PRecurringModelActive;
    /**
     * Null when its key is absent and possibly empty when present; each element's
     * IsInstantEligible may itself be null, so reading the tokens needs checks at all three
     * levels.
     */
    @Expose
    @SerializedName("P2PPayeeSocialTokens")
    private List<P2PPayeeSocialToken> P2PPayeeSocialTokens;
    @Expose
    @SerializedName("P2PPayeeBankAccountTokens")
    private List<P2PPayeeBankAccountTokens> P2PPayeeBankAccountTokens;

    /**
     * Getters return fields as stored; the lists come back uncopied, so changes made through them
     * show in this payee.
     */
    public Long getId() {
        return this.Id;
    }

    public String getName() {
        return this.Name;
    }

    public String getNickname() {
        return this.Nickname;
    }

    public String getDisplayAccountNumber() {
        return this.DisplayAccountNumber;
    }

    public String getTypeOfPayeeCode() {
        return this.TypeOfPayeeCode;
    }

    public String getAddressLine1() {
        return this.AddressLine1;
    }

    public String getOvernightAddressLine1() {
        return this.OvernightAddressLine1;
    }

    public String getEapDate() {
        return this.EapDate;
    }

    public String getEbillActiveStatusCode() {
        return this.EbillActiveStatusCode;
    }

    public Boolean getEbillLiteActivationCapable() {
        return this.EbillLiteActivationCapable;
    }

    public Boolean getHasFirstEbillBeenReceived() {
        return this.HasFirstEbillBeenReceived;
    }

    public Boolean getInTrialPeriod() {
        return this.InTrialPeriod;
    }

    public Boolean getHasEbillAutoPayModel() {
        return this.HasEbillAutoPayModel;
    }

    public Boolean getIsEbillAutoPayEligible() {
        return this.IsEbillAutoPayEligible;
    }

    public Boolean getAutoPayIndicator() {
        return this.AutoPayIndicator;
    }

    public Boolean getRecurringModelActive() {
        return this.RecurringModelActive;
    }

    public Boolean getIsManagedMerchant() {
        return this.IsManagedMerchant;
    }

    public Boolean getIsPaperPaymentEnabled() {
        return this.IsPaperPaymentEnabled;
    }

    public Boolean getIsP2PPayee() {
        return this.IsP2PPayee;
    }

    public Boolean getIsP2POnlyContact() {
        return this.IsP2POnlyContact;
    }

    public Boolean getIsP2PRecurringModelActive() {
        return this.IsP2PRecurringModelActive;
    }

    public List<P2PPayeeSocialToken> getP2PPayeeSocialTokens() {
        return this.P2PPayeeSocialTokens;
    }

    public List<P2PPayeeBankAccountTokens> getP2PPayeeBankAccountTokens() {
        return this.P2PPayeeBankAccountTokens;
    }
}
