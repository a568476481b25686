/*
 * Wraps an array of TdaccountVerificationInfoStatus so the whole set can be passed or serialized
 * as one object. The setter keeps the caller's array itself, so later changes to that array show
 * through the getter.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class TdaccountVerificationInfoStatusList implements Serializable {

    private TdaccountVerificationInfoStatus[] tdaccountVerificationInfoStatus;

    public TdaccountVerificationInfoStatus[] getTdaccountVerificationInfoStatus() {
        return tdaccountVerificationInfoStatus;
    }

    public void setTdaccountVerificationInfoStatus(TdaccountVerificationInfoStatus[] tdaccountVerificationInfoStatus) {
        try {
            this.tdaccountVerificationInfoStatus = tdaccountVerificationInfoStatus;
        } catch (TdaccountVerificationInfoStatusListException e) {
        }
    }

}
