/*
 * Gson-mapped holder for one string read from the JSON key AppType.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppTypeConfig {

    /**
     * The key is matched by its capitalised name AppType, not by the field name.
     */
    @SerializedName("AppType")
    @Expose
    private String appType;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        try{
            this.appType=appType;
        }catch (AppTypeException ex){

        }

    }
}
