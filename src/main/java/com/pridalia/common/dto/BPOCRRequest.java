/*
 * A write-only request body: callers set the image token and device details, and Gson writes each
 * field under the capitalized key named in its @SerializedName.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BPOCRRequest implements Serializable {
    /**
     * Fields left unset stay null, and Gson by default leaves null fields out of the JSON it
     * writes.
     */
    @Expose
    @SerializedName("ImageToken")
    private String ImageToken;
    @Expose
    @SerializedName("DeviceMake")
    private String DeviceMake;
    @Expose
    @SerializedName("DeviceModel")
    private String DeviceModel;
    @Expose
    @SerializedName("DeviceType")
    private String DeviceType;

    public void setImageToken(String imageToken) {
        this.ImageToken = imageToken;
    }

    public void setDeviceMake(String deviceMake) {
        this.DeviceMake = deviceMake;
    }

    public void setDeviceModel(String deviceModel) {
        this.DeviceModel = deviceModel;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }
}
