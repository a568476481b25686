/*
 * One answer option of a BillpayKBAQuestion, read from JSON as an id and a display text, with
 * getters only.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpayKBAQuestionOption implements Serializable {
    @Expose
    @SerializedName("OptionId")
    private String OptionId;
    @Expose
    @SerializedName("OptionText")
    private String OptionText;

    public String getOptionId() {
        return this.OptionId;
    }

    public String getOptionText() {
        return this.OptionText;
    }
}
