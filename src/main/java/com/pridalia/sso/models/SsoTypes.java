package com.pridalia.sso.models;

/** How an SSO page is requested: its url with the parameters sent as a query (GET) or as a form (POST). */
public enum SsoTypes {
    GET,
    POST;

    /** The type named by the service, matched without regard to case; null when the name is unknown. */
    public static SsoTypes fromValue(String value) {
        for (SsoTypes type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
