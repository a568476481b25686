/*
 * One phone entry: an id and the phone number, both plain strings with no format checks, as listed
 * in the mobile info reply.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class MobilePhoneData implements Serializable {

    private String phoneId;
    private String phone;

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
