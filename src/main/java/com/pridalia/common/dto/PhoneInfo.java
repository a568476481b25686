/*
 * Mutable bean that carries a single phone number string, stored and returned exactly as given.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class PhoneInfo implements Serializable {

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
