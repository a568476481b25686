package com.pridalia.common.dto;

import java.io.Serializable;

/** Stand-in: a name/value pair of a real-time verification step (question or code). */
public class Param implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
