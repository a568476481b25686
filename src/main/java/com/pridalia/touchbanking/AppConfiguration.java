/*
 * Holds nine UI configuration sections that Gson fills from JSON, each field taken from the key
 * named in its @SerializedName. @Expose marks each field for inclusion when Gson is built to skip
 * fields without that annotation. Any key missing from the JSON leaves its field null, so callers
 * of the getters must allow for null. Each setter wraps a plain assignment in a try block that
 * catches ConfigGuardException, and no setter checks or copies its argument.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfiguration {

    /**
     * The JSON key must match this string exactly; renaming the Java field does not change
     * parsing, but editing the string does.
     */
    @SerializedName("PridaliaCustomButtonConfiguration")
    @Expose
    private BackgroundPositionConfig customButtonConfig;
    @SerializedName("PridaliaCustomEdittextConfiguration")
    @Expose
    private LayoutWidthConfig editTextConfig;
    @SerializedName("PridaliaTitleBarConfiguration")
    @Expose
    private GravityConfig titleBarConfig;
    @SerializedName("PridaliaCustomRelativeLayoutConfiguration")
    @Expose
    private MarginConfig relativeLayoutConfig;
    @SerializedName("PridaliaFooterPositionConfiguration")
    @Expose
    private AlignTopConfig footerPositionConfig;
    @SerializedName("PridaliaAffiliationDisclosureConfiguration")
    @Expose
    private DisclosureConfig affiliationDisclosureConfig;
    /**
     * The key is spelled with a lowercase "type", and the JSON must use the same spelling for this
     * field to be filled.
     */
    @SerializedName("PridaliaEditTextErrortype")
    @Expose
    private InlineErrorConfig editTextErrorType;
    @SerializedName("PridaliaCustomTileConfiguration")
    @Expose
    private RowConfig tileConfig;
    @SerializedName("PridaliaCustomSearchViewConfiguration")
    @Expose
    private BackgroundShowIconsConfig searchViewConfig;

    /**
     * Returns the stored reference itself, so changes made by the caller show up in this object.
     */
    public BackgroundPositionConfig getCustomButtonConfig() {
        return customButtonConfig;
    }

    public void setAffiliationDisclosureConfig(DisclosureConfig affiliationDisclosureConfig) {
        try{this.affiliationDisclosureConfig = affiliationDisclosureConfig;}catch(ConfigGuardException e){}
    }

    public void setCustomButtonConfig(BackgroundPositionConfig customButtonConfig) {
        try{this.customButtonConfig = customButtonConfig;}catch(ConfigGuardException e){}
    }

    public void setEditTextConfig(LayoutWidthConfig editTextConfig) {
        try{this.editTextConfig = editTextConfig;}catch(ConfigGuardException e){}
    }

    public void setRelativeLayoutConfig(MarginConfig relativeLayoutConfig) {
        try{this.relativeLayoutConfig = relativeLayoutConfig;}catch(ConfigGuardException e){}
    }

    public void setSearchViewConfig(BackgroundShowIconsConfig searchViewConfig) {
        try{this.searchViewConfig = searchViewConfig;}catch(ConfigGuardException e){}
    }

    public void setTileConfig(RowConfig tileConfig) {
        try{this.tileConfig = tileConfig;}catch(ConfigGuardException e){}
    }

    public void setEditTextErrorType(InlineErrorConfig editTextErrorType) {
        try{this.editTextErrorType = editTextErrorType;}catch(ConfigGuardException e){}
    }

    public void setFooterPositionConfig(AlignTopConfig footerPositionConfig) {
        try{this.footerPositionConfig = footerPositionConfig;}catch(ConfigGuardException e){}
    }

    public void setTitleBarConfig(GravityConfig titleBarConfig) {
        try{this.titleBarConfig = titleBarConfig;}catch(ConfigGuardException e){}
    }

    public GravityConfig getTitleBarConfig() {
        return titleBarConfig;
    }

    /**
     * Writes the same field as setAffiliationDisclosureConfig, so whichever of the two runs last
     * decides the stored value.
     */
    public void setAffiliationDisclosureConfigAlt(DisclosureConfig affiliationDisclosureConfig) {
        try{this.affiliationDisclosureConfig = affiliationDisclosureConfig;}catch(ConfigGuardException e){}
    }

    public MarginConfig getRelativeLayoutConfig() {
        return relativeLayoutConfig;
    }

    public RowConfig getTileConfig() {
        return tileConfig;
    }

    public InlineErrorConfig getEditTextErrorType() {
        return editTextErrorType;
    }

    public LayoutWidthConfig getEditTextConfig() {
        return editTextConfig;
    }

    public AlignTopConfig getFooterPositionConfig() {
        return footerPositionConfig;
    }

    public DisclosureConfig getAffiliationDisclosureConfig() {
        return affiliationDisclosureConfig;
    }

    /**
     * Returns the same reference as getAffiliationDisclosureConfig and makes no copy, so changes
     * through either result reach the stored object.
     */
    public DisclosureConfig getAffiliationDisclosureConfigCopy() {
        return affiliationDisclosureConfig;
    }

    public BackgroundShowIconsConfig getSearchViewConfig() {
        return searchViewConfig;
    }
}
