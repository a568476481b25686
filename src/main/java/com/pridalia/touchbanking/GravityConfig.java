/*
 * Gson-mapped holder for one string read from the JSON key Gravity; ConfigProvider2.getGravity
 * returns the instance held by the title bar section.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GravityConfig {

    @SerializedName("Gravity")
    @Expose
    private String gravity;

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        try{
            this.gravity = gravity;
        }catch (GravityConfigException e){

    }
    }

}
