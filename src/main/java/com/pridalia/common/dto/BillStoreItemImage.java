/*
 * Describes one page image of a bill as three Gson-mapped strings: a thumbnail value, a token and
 * a page number. The page number is kept as text, not as an int. BillStoreItem holds lists of
 * these under the BillStoreItemImages key.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillStoreItemImage implements Serializable {
    @Expose
    @SerializedName("ImageThumbNail")
    private String ImageThumbNail;
    @Expose
    @SerializedName("ImageToken")
    private String ImageToken;
    @Expose
    @SerializedName("PageNumber")
    private String PageNumber;

    public String getImageThumbNail() {
        return this.ImageThumbNail;
    }

    public String getImageToken() {
        return this.ImageToken;
    }

    public String getPageNumber() {
        return this.PageNumber;
    }

    public void setImageThumbNail(String imageThumbNail) {
        this.ImageThumbNail = imageThumbNail;
    }

    public void setImageToken(String imageToken) {
        this.ImageToken = imageToken;
    }

    public void setPageNumber(String pageNumber) {
        this.PageNumber = pageNumber;
    }
}
