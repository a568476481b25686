/*
 * Error entry with a code, a message and an optional Modelerror, bound to the JSON keys code,
 * message and modelerror through Gson annotations.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Inside this package the simple name Error means this class, not java.lang.Error.
 */
public class Error implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("modelerror")
    private Modelerror modelerror;

    public Error() {
    }

    /**
     * Sets code and message only; modelerror stays null, and no setter changes it afterwards.
     */
    public Error(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public Modelerror getModelerror() {
        return this.modelerror;
    }
}
