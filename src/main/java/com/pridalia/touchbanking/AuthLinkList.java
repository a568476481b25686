/*
 * Gson model for a JSON object that holds a links array. Each entry has rel and href strings and
 * an optional SSO token, which carries a token value and an expiry time, both as strings.
 * PasswordLinkEvent and DynamicLinkEvent use this as their payload type.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AuthLinkList {
    @SerializedName("links")
    public List<AuthLink> links = new ArrayList<>();

    public static class AuthLink {
        @SerializedName("href")
        public String href;
        @SerializedName("rel")
        public String rel;
        @SerializedName("ssoToken")
        public SsoToken ssoToken;

        public static class SsoToken {
            @SerializedName("expiryTime")
            public String expiryTime;
            @SerializedName("tokenValue")
            public String tokenValue;

            /**
             * The parameters come in value-then-expiry order, the reverse of the field
             * declarations above.
             */
            public SsoToken(String valueTokenValue, String valueExpiryTime) {
                this.tokenValue = valueTokenValue;
                this.expiryTime = valueExpiryTime;
            }
        }

        /**
         * The parameters come in rel, href, token order; the token may be null when the link has
         * none.
         */
        public AuthLink(String valueRel, String valueHref, SsoToken ssoToken2) {
            this.rel = valueRel;
            this.href = valueHref;
            this.ssoToken = ssoToken2;
        }
    }

    public AuthLinkList(List<AuthLink> linksList) {
        this.links = linksList;
    }
}
