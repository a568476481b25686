/*
 * Field errors nested in Error; the list field Name maps to the lowercase JSON key name.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Modelerror implements Serializable {
    @Expose
    @SerializedName("name")
    private List<String> Name;

    public List<String> getName() {
        return this.Name;
    }
}
