package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

/**
 * Class for storing information about the settings of a payment card.
 */
public class CardSettings extends BaseModel {

    public static final int STATUS_ACTIVE = 1;

    @SerializedName("registrationStatusCode")
    private int registrationStatusCode;

    @SerializedName("blockAllTransactions")
    private boolean blockAllTransactions;

    @SerializedName("blockInternationalTransactions")
    private boolean blockInternationalTransactions;

    @SerializedName("transactionLimitEnabled")
    private boolean transactionLimitEnabled;

    /**
     * May be null. Use hasTransactionLimitAmount() before reading it.
     */
    @SerializedName("transactionLimitAmount")
    private MonetaryAmount transactionLimitAmount;

    /**
     * May be null. isMerchantTypeEnabled treats a null map as all types disabled, but
     * hasEnabledMerchantType requires the map to be set.
     */
    @SerializedName("merchantTypes")
    private Map<String, Boolean> merchantTypes;

    @SerializedName("merchantTypeLimitEnabled")
    private boolean merchantTypeLimitEnabled;

    @SerializedName("permittedRegionEnabled")
    private boolean permittedRegionEnabled;

    @SerializedName("permittedRegion")
    private GeofenceArea permittedRegion;

    /**
     * Returns the registration status code
     *
     * @return the registration status code
     */
    public int getRegistrationStatusCode() {
        return this.registrationStatusCode;
    }

    /**
     * Sets the geofence area the card will be limited to
     *
     * @param permittedRegion the geofenced area
     */
    public void setPermittedRegion(GeofenceArea permittedRegion) {
        this.permittedRegion = permittedRegion;
    }

    /**
     * Sets the transaction amount limit
     *
     * @param transactionLimitAmount the {@link MonetaryAmount} class
     */
    public void setTransactionLimitAmount(MonetaryAmount transactionLimitAmount) {
        this.transactionLimitAmount = transactionLimitAmount;
    }

    /**
     * Sets the merchant type settings
     *
     * @param merchantTypes the map of settings where key is the merchant type and the value is a boolean value whether the card can be used on this merchant type
     */
    public void setMerchantTypes(Map<String, Boolean> merchantTypes) {
        this.merchantTypes = merchantTypes;
    }

    /**
     * Sets the block all transactions setting
     *
     * @param blockAllTransactions whether all attempted transactions should be blocked
     */
    public void setBlockAllTransactions(boolean blockAllTransactions) {
        this.blockAllTransactions = blockAllTransactions;
    }

    /**
     * Checks if the provided merchant type is enabled
     *
     * @param merchantType the merchant type name
     * @return true if the card settings show the card can be used for the provided merchant type, false otherwise
     */
    public boolean isMerchantTypeEnabled(String merchantType) {
        // Returns false for a null map or an absent key. The containsKey check keeps get() from
        // returning null for an absent key, which would fail when unboxed to boolean.
        return merchantTypes != null && merchantTypes.containsKey(merchantType) && merchantTypes.get(merchantType);
    }

    /**
     * Sets the block international transaction setting
     *
     * @param blockInternationalTransactions whether all international transactions should be blocked
     */
    public void setBlockInternationalTransactions(boolean blockInternationalTransactions) {
        this.blockInternationalTransactions = blockInternationalTransactions;
    }

    /**
     * Returns the block all transactions setting
     *
     * @return whether the card is blocked for all transactions
     */
    public boolean isBlockAllTransactions() {
        return blockAllTransactions;
    }

    /**
     * Sets whether amount limits should be enabled
     *
     * @param transactionLimitEnabled whether the amount limits should be enabled
     */
    public void setTransactionLimitEnabled(boolean transactionLimitEnabled) {
        this.transactionLimitEnabled = transactionLimitEnabled;
    }

    /**
     * Returns the transaction international block setting
     *
     * @return whether the card is blocked for all international transactions
     */
    public boolean isBlockInternationalTransactions() {
        return blockInternationalTransactions;
    }

    /**
     * Returns a deep clone of the object
     *
     * @return the cloned object
     */
    @Override
    public CardSettings clone() {
        // super.clone() shares nested objects. Each non-null nested value below is replaced with a
        // copy, and null fields stay null.
        CardSettings cardSettings = (CardSettings) super.clone();

        if (this.permittedRegion != null) {
            cardSettings.setPermittedRegion(this.permittedRegion.clone());
        }
        if (this.merchantTypes != null) {
            // Copies the entries into a new map so the clone's merchant settings can change on
            // their own. The Boolean values are immutable, so copying them as entries is enough.
            // Map.equals compares entries, so the copy still equals the original.
            Map<String, Boolean> map = new LinkedTreeMap<>();
            map.putAll(this.merchantTypes);
            cardSettings.setMerchantTypes(map);
        }
        if (this.transactionLimitAmount != null) {
            cardSettings.setTransactionLimitAmount(this.transactionLimitAmount.clone());
        }
        return cardSettings;
    }

    /**
     * Sets whether merchant type limits should be enabled
     *
     * @param merchantTypeLimitEnabled whether the merchant type limits should be enabled
     */
    public void setMerchantTypeLimitEnabled(boolean merchantTypeLimitEnabled) {
        this.merchantTypeLimitEnabled = merchantTypeLimitEnabled;
    }

    /**
     * Returns whether the transaction limit is enabled
     *
     * @return true if the transaction limit is enabled, false otherwise
     */
    public boolean isTransactionLimitEnabled() {
        return transactionLimitEnabled;
    }

    /**
     * Returns the set transaction limit amount
     *
     * @return the transaction limit amount class {@link MonetaryAmount}
     */
    public MonetaryAmount getTransactionLimitAmount() {
        return transactionLimitAmount;
    }

    /**
     * Sets whether permitted region is enabled
     *
     * @param permittedRegionEnabled whether the region is enabled
     */
    public void setPermittedRegionEnabled(boolean permittedRegionEnabled) {
        this.permittedRegionEnabled = permittedRegionEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        CardSettings that = (CardSettings) o;

        if (registrationStatusCode != that.registrationStatusCode) {
            return false;
        }

        if (blockAllTransactions != that.blockAllTransactions) {
            return false;
        }
        if (blockInternationalTransactions != that.blockInternationalTransactions) {
            return false;
        }
        if (transactionLimitEnabled != that.transactionLimitEnabled) {
            return false;
        }
        if (transactionLimitAmount != null ? !transactionLimitAmount.equals(that.transactionLimitAmount) : that.transactionLimitAmount != null) {
            return false;
        }
        if (merchantTypeLimitEnabled != that.merchantTypeLimitEnabled) {
            return false;
        }
        if (permittedRegionEnabled != that.permittedRegionEnabled) {
            return false;
        }
        if (merchantTypes != null ? !merchantTypes.equals(that.merchantTypes) : that.merchantTypes != null) {
            return false;
        }
        // When the region is switched off, the regions are not compared. Otherwise, if this region
        // is null, the other must also be null.
        return !permittedRegionEnabled || (permittedRegion != null ? permittedRegion.equals(that.permittedRegion) : that.permittedRegion == null);
    }

    /**
     * Checks if there is a transaction limit amount set for the card
     *
     * @return true if the transaction limit amount is set, and false otherwise
     */
    public boolean hasTransactionLimitAmount() {
        return this.transactionLimitAmount != null;
    }

    /**
     * Returns the merchant types
     *
     * @return a map with list of merchant types where key is the merchant type name and the value is a boolean value whether the card can be used on this merchant type
     */
    public Map<String, Boolean> getMerchantTypes() {
        return this.merchantTypes;
    }

    /**
     * Returns whether merchant types are enabled
     *
     * @return whether the merchant types are enabled
     */
    public boolean isMerchantTypeLimitEnabled() {
        return merchantTypeLimitEnabled;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, with booleans counting as 1 or 0.
        // For example, status 1 with blockAllTransactions set gives 31*1+1 = 32, and a false
        // blockInternationalTransactions then gives 31*32 = 992.
        int result = registrationStatusCode;
        result = 31 * result + (blockAllTransactions ? 1 : 0);
        result = 31 * result + (blockInternationalTransactions ? 1 : 0);
        result = 31 * result + (transactionLimitEnabled ? 1 : 0);
        result = 31 * result + (transactionLimitAmount != null ? transactionLimitAmount.hashCode() : 0);
        result = 31 * result + (merchantTypes != null ? merchantTypes.hashCode() : 0);
        result = 31 * result + (merchantTypeLimitEnabled ? 1 : 0);
        result = 31 * result + (permittedRegionEnabled ? 1 : 0);
        result = 31 * result + (permittedRegionEnabled && permittedRegion != null ? permittedRegion.hashCode() : 0);
        return result;
    }

    /**
     * Returns whether any merchant type is enabled for transactions
     *
     * @return true if any merchant type is enabled, and false if none are enabled
     */
    public boolean hasEnabledMerchantType() {
        // Requires merchantTypes to be non-null with no null values, since each value is unboxed.
        // An empty map returns false.
        for (Boolean enabled : merchantTypes.values()) {
            if (enabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns if permitted region is enabled
     *
     * @return true is the permitted region is enabled
     */
    public boolean isPermittedRegionEnabled() {
        return this.permittedRegionEnabled;
    }

    /**
     * Returns the permitted region class
     *
     * @return the {@link GeofenceArea} class
     */
    public GeofenceArea getPermittedRegion() {
        return permittedRegion;
    }

    /**
     * Checks if a permitted region limitation is active. Permitted region is active if both enabled and if a region has been selected.
     *
     * @return false if the permitted region is enabled but no region is selected, true otherwise
     */
    public boolean isPermittedRegionActive() {
        // Returns true when the region is disabled, or when it is enabled and a region is set.
        // Returns false only when it is enabled with no region.
        return (!isPermittedRegionEnabled() || getPermittedRegion() != null);
    }
}
