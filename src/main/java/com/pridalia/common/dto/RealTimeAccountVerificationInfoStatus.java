/*
 * Read-only view of one verification state, holding a run id, a Status block and the two-factor
 * parameters. The class has getters only and no constructor arguments, so none of its own code
 * assigns these fields.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/** Stand-in: one account's real-time verification state. */
public class RealTimeAccountVerificationInfoStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private String runId;
    private Status status;
    private TwoFARealtimeAcctVerificationParam twoFARealtimeAcctVerificationParam;

    public String getRunId() {
        return runId;
    }

    public Status getStatus() {
        return status;
    }

    public TwoFARealtimeAcctVerificationParam getTwoFARealtimeAcctVerificationParam() {
        return twoFARealtimeAcctVerificationParam;
    }
}
