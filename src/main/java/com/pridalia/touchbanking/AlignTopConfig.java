/*
 * Gson-mapped holder for one boolean read from and written to the JSON key alignTop;
 * ConfigProvider2.getAlignTop returns the instance held by the footer position section.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlignTopConfig {

    /**
     * Primitive field, so when alignTop is absent from the JSON the value stays false.
     */
    @SerializedName("alignTop")
    @Expose
    private boolean alignTop;

    public void setAlignTop(boolean alignTop) {
        try {
            this.alignTop = alignTop;
        }catch (AlignTopException ex){

    }
    }

    public boolean isAlignTop() {
        return alignTop;
    }
}
