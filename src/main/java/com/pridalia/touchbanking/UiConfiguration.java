/*
 * Gson-mapped wrapper whose single field holds an AppConfiguration read from the JSON key
 * UIConfiguration.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UiConfiguration {

    public AppConfiguration getUiConfiguration() {
        return uiConfiguration;
    }

    public void setUiConfiguration(AppConfiguration uiConfiguration) {
        try{
            this.uiConfiguration = uiConfiguration;
        }catch (UiConfigurationException ex){

        }
    }

    /**
     * The key is the upper-case UIConfiguration; a missing key leaves the getter returning null.
     */
    @SerializedName("UIConfiguration")
    @Expose
    private AppConfiguration uiConfiguration;
}
