/*
 * Gson-mapped holder for the row string, plus normalize, which maps free-form input onto a fixed
 * set of accepted values; ConfigProvider2.getRow returns the instance from the tile section.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RowConfig {

    @SerializedName("row")
    @Expose
    private String row;

    /**
     * Canonical spellings that normalize may return, checked in array order.
     */
    private String[] validValues = {R$1.toString("", -94), c.getChars(144, "")};
    private String defaultValue = R$1.toString("", 4);

    /**
     *
     * @return
     * The row
     */
    public String getRow() {
        return row;
    }

    /**
     *
     * @param row
     * The row
     */
    public void setRow(String row) {
        try{
            this.row = row;
        }catch (RowException e){ }
}

    /**
     * Trims the input and compares it ignoring case, returning the stored spelling, so a padded or
     * differently cased value comes back in canonical form; null, empty, whitespace-only or
     * unmatched input gives defaultValue. It neither reads nor changes the row field.
     */
    public String normalize(String input) {
        String defaultValue = this.defaultValue;
        if (input != null && input.trim().length() > 0) {
            for (int i = 0; i < validValues.length; i++) {
                if (validValues[i].equalsIgnoreCase(input.trim())) {
                    return validValues[i];
                }
            }
        }
        return defaultValue;
    }

}
