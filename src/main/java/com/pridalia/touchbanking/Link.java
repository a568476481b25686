/*
 * Represents one link as a relation name and an href, mapped from the JSON keys "rel" and "href".
 * The only constructor sets both, setters can replace either, and toString prints href before
 * relation.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class Link {
    @SerializedName("rel")
    private String relation;
    @SerializedName("href")
    private String href;

    /**
     * Neither argument is checked, so either may be null.
     */
    public Link(String relation, String href) {
        this.relation = relation;
        this.href = href;
    }

    /**
     * a relationship name for the link
     *
     * @return
     *     The relation
     */
    public String getRelation() {
        return relation;
    }

    /**
     * a relationship name for the link
     *
     * @param relation
     *     The relation
     */
    public void setRelation(String relation) {
        try {
            this.relation = relation;
        } catch (LinkException le) {
        }
    }



    /**
     * path
     *
     * @return
     *     The href
     */
    public String getHref() {
        return href;
    }

    /**
     * path
     *
     * @param href
     *     The href
     */
    public void setHref(String href) {
        try {
            this.href = href;
        } catch (LinkException le) {
        }
    }



    @Override
    public String toString() {
        // Labels are decoded at runtime.
        StringBuilder sb = new StringBuilder();
        // check is 0, so openIndex is 3717 and step 7; the later flag tests all see "0" and the
        // counters tested are 7, 15 and 2, so href, the second piece of text and relation are all
        // appended.
        int check = Integer.parseInt("0");
        int labelIndex = 1;
        int step;
        String flagText;
        int openIndex;
        if (check != 0) {
            step = 9;
            flagText = "0";
            openIndex = 1;
        } else {
            openIndex = 3717;
            step = 7;
            flagText = "0";
        }
        int relationStep = 0;
        int hrefStep;
        if (step != 0) {
            sb.append(StringDecoder.getChars(openIndex, ""));
            flagText = "0";
            hrefStep = 0;
        } else {
            hrefStep = step + 12;
        }
        if (Integer.parseInt(flagText) != 0) {
            hrefStep += 5;
        } else {
            sb.append(href);
            hrefStep += 15;
            flagText = "0";
        }
        if (hrefStep != 0) {
            // labelIndex moves from its starting 1 to 1175, which is the value the second getChars
            // call receives.
            labelIndex = 1175;
            flagText = "0";
        } else {
            relationStep = hrefStep + 5;
        }
        if (Integer.parseInt(flagText) != 0) {
            relationStep += 13;
        } else {
            sb.append(StringDecoder.getChars(labelIndex, ""));
            relationStep += 2;
        }
        if (relationStep != 0) {
            sb.append(relation);
        }
        // Ends with a newline and a closing brace; a null href or relation prints as "null".
        return sb.append("\n").append('}').toString();
    }
}
