/*
 * Gson model for an error payload: the JSON field named error maps to one Error object, and
 * toString prints a fixed prefix followed by it.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse2 {
    @SerializedName("error")
    @Expose // serialize, i.e. do not ignore it
    private com.pridalia.common.dto.Error error;

    public com.pridalia.common.dto.Error getError() {
        return error;
    }

    public void setError(com.pridalia.common.dto.Error error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // A null error is appended as the text null, so toString does not throw.
        return new StringBuilder().append(R$1.toString("", -2)).append(error).append("").toString();
    }
}
