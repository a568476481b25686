/*
 * Serializable holder for a message with a fixed id and type, plus an optional title, subtitle and
 * two extras. Setters return the same instance so calls can be chained, and getters read the
 * values back unchanged. Fields that are never set stay null.
 */
package com.pridalia.touchbanking;

import java.io.Serializable;

public class MessageBuilder implements Serializable{

    /**
     * Set only by the constructor and never changed afterwards.
     */
    private final String id;
    private final String type;
    private String title;
    private String subtitle;

    /**
     * Typed as Serializable so that every field of the holder can be serialized with it.
     */
    private Serializable extra;
    private Serializable secondaryExtra;

    public MessageBuilder(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Returns this instance, not a copy.
     */
    public MessageBuilder setTitle(String title) {
        try {
            this.title = title;
            return this;
        } catch (DataException3 e) {
            return null;
        }
    }

    public MessageBuilder setExtra(Serializable extra) {
        try {
            this.extra = extra;
            return this;
        } catch (DataException3 e) {
            return null;
        }
    }

    public MessageBuilder setSecondaryExtra(Serializable secondaryExtra) {
        try {
            this.secondaryExtra = secondaryExtra;
            return this;
        } catch (DataException3 e) {
            return null;
        }
    }

    public MessageBuilder setSubtitle(String subtitle) {
        try {
            this.subtitle = subtitle;
            return this;
        } catch (DataException3 e) {
            return null;
        }
    }

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public Serializable getExtra() {
        return this.extra;
    }

    public Serializable getSecondaryExtra() {
        return this.secondaryExtra;
    }
}
