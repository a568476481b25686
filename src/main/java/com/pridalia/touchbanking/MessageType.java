package com.pridalia.touchbanking;

/**
 * The kinds of text {@link MessageFormatter} formats: a and b take their format from the
 * settings, c, d and e are dates whose format comes from the resources.
 */
public enum MessageType {
    a, b, c, d, e
}
