/*
 * Wraps a single e-mail string; the value stays null until setValue is called.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class Email implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
