package com.pridalia.common.dto;

import java.io.Serializable;

/**
 * Stand-in for the fee schedule of a user service (UserServiceFeeData); nothing reads its fields yet.
 */
public class FeeSchedule implements Serializable {
    private static final long serialVersionUID = 1L;
}
