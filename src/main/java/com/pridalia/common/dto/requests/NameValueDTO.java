package com.pridalia.common.dto.requests;

import java.io.Serializable;

/** An id with the name shown for it (e.g. a phone number and its label). */
public class NameValueDTO implements Serializable {

    private String id;
    private String displayname;

    public String getId() {
        return id;
    }

    public String getDisplayname() {
        return displayname;
    }
}
