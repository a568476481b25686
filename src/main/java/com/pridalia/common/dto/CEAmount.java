/*
 * Holds an amount as unparsed text, with a plain getter and setter.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/** Amount as the web service sends it. */
public class CEAmount implements Serializable {
    /**
     * Fixed, so serialized forms stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the raw text, or null if no value was set.
        return value;
    }
}
