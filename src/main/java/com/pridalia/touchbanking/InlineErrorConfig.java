/*
 * Gson-mapped holder for one Boolean read from the JSON key InlineError;
 * ConfigProvider2.getInlineError returns the instance from the edit text error section.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InlineErrorConfig {

    /**
     * Boxed, so a missing key yields null rather than false.
     */
    @SerializedName("InlineError")
    @Expose
    private Boolean inlineError;

    public Boolean getInlineError() {
        return inlineError;
    }

    public void setInlineError(Boolean inlineError) {
        try{
            this.inlineError = inlineError;
        }catch (InlineErrorException ex){
    }
    }
}
