package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

/** Stand-in: the two-factor parameters (questions or code) of a real-time account verification. */
public class TwoFARealtimeAcctVerificationParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Param> param;

    public List<Param> getParam() {
        return param;
    }
}
