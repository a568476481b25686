package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Class for capturing individual Merchant Type information in the merchant settings.
 */
public class MerchantCategory implements Serializable {

    /**
     * Unlike the other models, this class extends only Serializable and not BaseModel, so it
     * offers no clone().
     */
    @SerializedName("code")
    private String code;

    @SerializedName("displayLabel")
    private String displayLabel;

    @SerializedName("subCategories")
    private List<String> subCategories;

    /**
     * Gets the merchant category code
     *
     * @return the merchant type code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * Sets the sub categories of the merchant category
     *
     * @param subCategories the list with subcategories
     */
    public void setSubCategories(List<String> subCategories) {
        // Stores the list reference as given. getSubCategories returns that same list, so changes
        // made through either side are visible in both.
        this.subCategories = subCategories;
    }

    /**
     * Sets the code of the merchant category
     *
     * @param code the merchant category code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the merchant type display label
     *
     * @return the merchant category display label
     */
    public String getDisplayLabel() {
        return this.displayLabel;
    }

    /**
     * Sets the display name of the merchant category
     *
     * @param displayLabel the display name
     */
    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    /**
     * Returns the available subcategories
     *
     * @return the list with subcategories
     */
    public List<String> getSubCategories() {
        return this.subCategories;
    }
}
