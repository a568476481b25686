/*
 * Holds card verification data exchanged as JSON through Gson. Each field is bound to an explicit
 * JSON key by @SerializedName and marked @Expose, so it is kept even by a Gson instance built to
 * skip unexposed fields. Getters return the stored value and setters store the argument as given,
 * with no checks, so any field may be null when its key is absent from the JSON.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TdCardVerificationInfo {

    /**
     * Boxed Integer rather than int, so a missing key reads back as null instead of 0; the same
     * holds for the other Integer and Boolean fields.
     */
    @SerializedName("binNumber")
    @Expose
    private Integer binNumber;
    @SerializedName("cardBrand")
    @Expose
    private String cardBrand;
    @SerializedName("cardToken")
    @Expose
    private String cardToken;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    /**
     * Gson reads and writes this under "cfiId" from the annotation, but its accessors are getCfiid
     * and setCfiid, so bean-based tools see a property named cfiid; renaming either side changes
     * only that side.
     */
    @SerializedName("cfiId")
    @Expose
    private Integer cfiId;
    @SerializedName("expiryDate")
    @Expose
    private ExpiryDate expiryDate;
    @SerializedName("fiid")
    @Expose
    private Integer fiid;
    /**
     * The key is matched case-sensitively, including the lowercase "left", and must match the JSON
     * exactly or the value stays null.
     */
    @SerializedName("noOfTDVerificationAttemptsleft")
    @Expose
    private Integer noOfTDVerificationAttemptsleft;
    @SerializedName("retryFlag")
    @Expose
    private Boolean retryFlag;

    public Integer getBinNumber() {
        return binNumber;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardType() {
        return cardType;
    }

    public Integer getCfiid() {
        return cfiId;
    }

    public ExpiryDate getExpiryDate() {
        return expiryDate;
    }

    public Integer getFiid() {
        return fiid;
    }

    public Integer getNoOfTDVerificationAttemptsleft() {
        return noOfTDVerificationAttemptsleft;
    }

    public Boolean getRetryFlag() {
        return retryFlag;
    }

    public void setBinNumber(Integer binNumber) {
        try {
            this.binNumber = binNumber;
        } catch (TdCardVerificationInfoException e) {
        }
    }

    public void setCardBrand(String cardBrand) {
        try {
            this.cardBrand = cardBrand;
        } catch (TdCardVerificationInfoException e) {
        }
    }

    public void setCardToken(String cardToken) {
        try {
            this.cardToken = cardToken;
        } catch (TdCardVerificationInfoException e) {
        }
    }

    public void setCardType(String cardType) {
        try {
            this.cardType = cardType;
        } catch (TdCardVerificationInfoException e) {
        }
    }

    public void setCfiid(Integer cfiId) {
        try {
            this.cfiId = cfiId;
        } catch (TdCardVerificationInfoException e) {
        }
    }

    public void setExpiryDate(ExpiryDate expiryDate) {
        try {
            this.expiryDate = expiryDate;
        } catch (TdCardVerificationInfoException e) {
        }
    }

    public void setFiid(Integer fiid) {
        try {
            this.fiid = fiid;
        } catch (TdCardVerificationInfoException e) {
        }
    }

    public void setNoOfTDVerificationAttemptsleft(Integer noOfTDVerificationAttemptsleft) {
        try {
            this.noOfTDVerificationAttemptsleft = noOfTDVerificationAttemptsleft;
        } catch (TdCardVerificationInfoException e) {
        }
    }

    public void setRetryFlag(Boolean retryFlag) {
        try {
            this.retryFlag = retryFlag;
        } catch (TdCardVerificationInfoException e) {
        }
    }

}
