/*
 * Carries a map from Integer keys to String tokens under the JSON key "UploadTokens". When
 * deserialising, Gson turns the JSON object's string keys, such as "1", into Integer keys, so the
 * keys must be numeric text; the setter keeps the caller's map itself.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class UploadTokens implements Serializable {

    @SerializedName("UploadTokens")
    @Expose
    private Map<Integer, String> img;

    /**
     * 
     * @return The img
     */
    public Map<Integer, String> getImg() {
        return img;
    }

    /**
     * 
     * @param img
     *     The img
     */
    public void setImg(Map<Integer, String> img) {
        try {
            this.img = img;
        } catch (UploadTokensException e) {
        }       
    }

}
