package com.pridalia.touchbanking;

/**
 * A response option of an in-app message; the subclass is chosen by its type.
 */
public class MessageResponse {

    public enum ResponseType {
        LINK,
        DISMISS
    }

    protected String type;
}
