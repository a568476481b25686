/*
 * Gson-mapped holder for the string under the JSON key layoutWidth; ConfigProvider2.getLayoutWidth
 * returns the instance from the edit text section.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LayoutWidthConfig {

    /**
     * Kept as a raw string and null when the key is missing.
     */
    @SerializedName("layoutWidth")
    @Expose
    private String layoutWidth;

    public String getLayoutWidth() {
        return layoutWidth;
    }

    public void setLayoutWidth(String layoutWidth) {
        try{
            this.layoutWidth = layoutWidth;
        }catch (LayoutWidthException ex){

    }
    }
}
