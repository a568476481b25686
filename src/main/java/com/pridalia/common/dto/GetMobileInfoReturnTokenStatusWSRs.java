/*
 * Reply pairing a Status with a list of MobilePhoneData entries; the list is kept by reference, so
 * changes made to it show through the getter.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

public class GetMobileInfoReturnTokenStatusWSRs implements Serializable {

    private Status status;
    private List<MobilePhoneData> mobilePhoneData;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<MobilePhoneData> getMobilePhoneData() {
        return mobilePhoneData;
    }

    public void setMobilePhoneData(List<MobilePhoneData> mobilePhoneData) {
        this.mobilePhoneData = mobilePhoneData;
    }
}
