/*
 * Gson-mapped pair of strings read from the JSON keys MarginLeft and MarginRight, the same keys
 * MarginConfig reads.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Margin Spacing
public class MarginSpacingConfig {

    /**
     * Values are stored exactly as given, with no parsing; a missing key leaves the field null, so
     * both getters may return null.
     */
    @SerializedName("MarginLeft")
    @Expose
    private String marginLeft;
    @SerializedName("MarginRight")
    @Expose
    private String marginRight;

    /**
     * @return The MarginLeft
     */
    public String getMarginLeft() {
        return marginLeft;
    }

    /**
     * @param marginLeft The MarginLeft
     */
    public void setMarginLeft(String marginLeft) {
        try {
            this.marginLeft = marginLeft;
        } catch (MarginSpacingException ex) {
        }
    }

    /**
     * @return The MarginRight
     */
    public String getMarginRight() {
        return marginRight;
    }

    /**
     * @param marginRight The MarginRight
     */
    public void setMarginRight(String marginRight) {
        try {
            this.marginRight = marginRight;
        } catch (MarginSpacingException ex) {
        }
    }

}
