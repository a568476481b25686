/*
 * Holds an identifier, name and token that Gson fills from JSON through the field annotations. The
 * no-argument constructor starts every field as an empty string, and fromJson is the parsing entry
 * point.
 */
package com.pridalia.touchbanking;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AuthToken2 {

    @SerializedName("identifier")
    private String identifier;
    @SerializedName("name")
    private String name;
    @SerializedName("token")
    private String token;

    public AuthToken2() {
        this.identifier = "";
        this.name = "";
        this.token = "";
    }

    public AuthToken2(String identifier, String name, String token) {
        this.identifier = identifier;
        this.name = name;
        this.token = token;
    }

    public String getIdentifier() { return identifier; }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    /**
     * A null input throws IllegalArgumentException, because that exception is not caught here. A
     * JsonParseException2 raised while parsing makes the method return null.
     */
    public static AuthToken2 fromJson(String input) {
        try {
            if (null == input) throw new IllegalArgumentException(StringDecoder.getChars(4, ""));
            return new Gson().fromJson(input,AuthToken2.class);
        } catch (JsonParseException2 e) {
            return null;
        }
    }
}
