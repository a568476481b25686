package com.pridalia.touchbanking;

import java.io.Serializable;

/**
 * What a full-screen alert shows: a heading and a message, the primary and secondary button texts,
 * and the values handed back when those buttons are pressed.
 */
public class ActionPayload implements Serializable {

    private final String id;
    private final String type;
    private String title;
    private String subtitle;
    private Serializable extra;
    private Serializable secondaryExtra;

    public ActionPayload(String heading, String message) {
        this.id = heading;
        this.type = message;
    }

    /** The heading. */
    public String getId() {
        return id;
    }

    /** The message. */
    public String getType() {
        return type;
    }

    /** Primary button text. */
    public String getTitle() {
        return title;
    }

    public ActionPayload setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Secondary button text. */
    public String getSubtitle() {
        return subtitle;
    }

    public ActionPayload setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public Serializable getExtra() {
        return extra;
    }

    public ActionPayload setExtra(Serializable extra) {
        this.extra = extra;
        return this;
    }

    public Serializable getSecondaryExtra() {
        return secondaryExtra;
    }

    public ActionPayload setSecondaryExtra(Serializable secondaryExtra) {
        this.secondaryExtra = secondaryExtra;
        return this;
    }
}
