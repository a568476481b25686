/*
 * Gson-mapped link payload holding a URL and its SAML parameters, exposed only through getters.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class LinkData
{
    @SerializedName("url")
    private String url;

    @SerializedName("parameters")
    private SamlParameters parameters;

    public String getUrl() {
        return url;
    }

    public SamlParameters getParameters() {
        return parameters;
    }

}
