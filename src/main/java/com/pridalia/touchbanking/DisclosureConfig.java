/*
 * Gson-mapped holder for one Boolean read from the JSON key Disclosure;
 * ConfigProvider2.getDisclosure returns it.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisclosureConfig {

    /**
     * Boxed Boolean, so getDisclosure returns null when the key is absent, and unboxing that
     * without a check throws NullPointerException.
     */
    @SerializedName("Disclosure")
    @Expose
    private Boolean disclosure;

    public Boolean getDisclosure() {
        return disclosure;
    }

    public void setDisclosure(Boolean disclosure) {
        try{
            this.disclosure = disclosure;
        }catch (DisclosureException ex){

    }
    }
}
