/*
 * Wraps an array of phone entries, stored as passed and null until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    private PhoneInfo[] phoneInfo;

    public PhoneInfo[] getPhoneInfo() {
        return phoneInfo;
    }

    public void setPhoneInfo(PhoneInfo[] phoneInfo) {
        this.phoneInfo = phoneInfo;
    }
}
