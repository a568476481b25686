/*
 * Carries a Status and a UserServiceFeeList; neither has a setter, so both stay null unless field
 * mapping fills them.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/** Reply of the user service fees service. */
public class GetUserServiceFeesWSRs implements Serializable {
    private static final long serialVersionUID = 1L;

    private Status status;
    private UserServiceFeeList userServiceFeeList;

    public Status getStatus() {
        return status;
    }

    public UserServiceFeeList getUserServiceFeeList() {
        return userServiceFeeList;
    }
}
