/*
 * Mutable bean for one phone token: its id, the phone it belongs to, a token status string and a
 * separate Status object, each set and read through plain accessors with no checks. PhoneTokenList
 * holds these in an array.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class PhoneToken implements Serializable {

    private String phoneTokenID;
    private String phone;
    private String phoneTokenStatus;
    private Status status;

    public String getPhoneTokenID() {
        return phoneTokenID;
    }

    public void setPhoneTokenID(String phoneTokenID) {
        this.phoneTokenID = phoneTokenID;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneTokenStatus() {
        return phoneTokenStatus;
    }

    public void setPhoneTokenStatus(String phoneTokenStatus) {
        this.phoneTokenStatus = phoneTokenStatus;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
