package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed REST call: the error code and its sub-code.
 */
public class ApiError {

    @SerializedName("code")
    private int code;

    @SerializedName("subCode")
    private int subCode;

    @SerializedName("challengeId")
    private int challengeId;

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public int getChallengeId() {
        return challengeId;
    }
}
