package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

/** Stand-in: the list of real-time verification states in a verify reply. */
public class RealTimeAccountVerificationInfoStatusList implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<RealTimeAccountVerificationInfoStatus> realTimeAccountVerificationInfoStatus;

    public List<RealTimeAccountVerificationInfoStatus> getRealTimeAccountVerificationInfoStatus() {
        return realTimeAccountVerificationInfoStatus;
    }
}
