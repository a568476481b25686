/*
 * Holds one identifier, read from the JSON key "id" and exposed only through a getter.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class IdResponse {
    public String getIdentifier() {
        return identifier;
    }

    @SerializedName("id")
    private String identifier;
}
