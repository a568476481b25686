package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Represents the permissions for current consumer to transfer from and to which account types.
 * 
 */

public class TransferPermissions implements Serializable {

    @SerializedName("allowed")
    private AllowedAccountTypes allowed;

    public AllowedAccountTypes getAllowed() {
        return allowed;
    }

    public class AllowedAccountTypes implements Serializable {

        @SerializedName("toAccountTypes")
        private List<String> toAccountTypes;

        @SerializedName("fromAccountTypes")
        private List<String> fromAccountTypes;

        /**
         * @return List of account types which can be used as a destination for transfers.
         */
        public List<String> getToAccountTypes() {
            return toAccountTypes;
        }

        /**
         * @return List of account types which can be used as a source for transfers.
         */
        public List<String> getFromAccountTypes() {
            return fromAccountTypes;
        }
    }
}
