/*
 * Gson-mapped settings read from the JSON keys background and showIcons;
 * ConfigProvider2.getBackgroundShowIcons returns the instance held by the search view section.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackgroundShowIconsConfig {

    @SerializedName( "background")
    @Expose
    private String background;
    /**
     * Primitive boolean, so a missing showIcons key leaves isShowIcons returning false, while a
     * missing background gives null.
     */
    @SerializedName( "showIcons")
    @Expose
    private boolean showIcons;


    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        try {
            this.background = background;
        }catch(BackgroundShowIconsException e) {

        }
    }

    public void setShowIcons(boolean showIcons) {
        try{
                this.showIcons=showIcons;
        }catch(BackgroundShowIconsException e){

        }
    }

    public boolean isShowIcons() {
        return showIcons;
    }
}
