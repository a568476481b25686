package com.pridalia.common.dto;

import java.io.Serializable;

public class EmailInfo implements Serializable {

    private Email email;

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }
}
