/*
 * Gson model for a list of links, each with rel and href strings, shaped like AuthLinkList but
 * without SSO tokens.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LinkList {
    @SerializedName("links")
    public List<Link> links = new ArrayList<>();

    /**
     * A non-static inner class, so creating a Link in code needs an enclosing LinkList instance.
     */
    public class Link {
        @SerializedName("href")
        public String href;
        @SerializedName("rel")
        public String rel;

        public Link(String valueRel, String valueHref) {
            this.rel = valueRel;
            this.href = valueHref;
        }
    }

    public LinkList(List<Link> linksList) {
        this.links = linksList;
    }
}
