/*
 * Wraps a PhoneToken array; the getter and setter pass the same array reference, not a copy.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class PhoneTokenList implements Serializable {

    private PhoneToken[] phoneToken;

    public PhoneToken[] getPhoneToken() {
        return phoneToken;
    }

    public void setPhoneToken(PhoneToken[] phoneToken) {
        this.phoneToken = phoneToken;
    }
}
