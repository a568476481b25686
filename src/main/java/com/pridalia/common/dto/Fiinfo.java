/*
 * A financial institution entry of the FI seed data reply: a name plus a nested verification-mode
 * block that names its online and trial-deposit options as strings.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class Fiinfo implements Serializable {

    private String finame;
    private FiverificationMode fiverificationMode;

    public String getFiname() {
        return finame;
    }

    public void setFiname(String finame) {
        this.finame = finame;
    }

    public FiverificationMode getFiverificationMode() {
        return fiverificationMode;
    }

    public void setFiverificationMode(FiverificationMode fiverificationMode) {
        this.fiverificationMode = fiverificationMode;
    }

    /**
     * Static nested, so it needs no Fiinfo instance; both fields have no setters, so they are set
     * by field mapping or stay null.
     */
    public static class FiverificationMode implements Serializable {

        private String onlineVerification;
        private String trialDeposit;

        public String getOnlineVerification() {
            return onlineVerification;
        }

        public String getTrialDeposit() {
            return trialDeposit;
        }
    }
}
