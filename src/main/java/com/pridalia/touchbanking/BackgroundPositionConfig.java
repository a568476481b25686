/*
 * Gson-mapped pair of strings read from the JSON keys background and position;
 * ConfigProvider2.getBackgroundPosition returns the instance held by the custom button section of
 * the UI configuration.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackgroundPositionConfig {

    @SerializedName("background")
    @Expose
    private String background;
    /**
     * Both values are kept as raw strings; nothing here checks or converts them, and a missing key
     * leaves its getter returning null.
     */
    @SerializedName("position")
    @Expose
    private String position;


    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        try{
            this.background = background;
        }catch (BackgroundPositionException e){

    }
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        try{
            this.position = position;
        }catch (BackgroundPositionException e){

    }
    }

}
