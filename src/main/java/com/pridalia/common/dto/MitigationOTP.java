/*
 * Holds a list of delivery token strings and the remainingResentAttempts value; both are null
 * until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

public class MitigationOTP implements Serializable {

    private List<String> deliveryToken;
    /**
     * Kept as a string, so callers must parse it before comparing it with a number.
     */
    private String remainingResentAttempts;

    public List<String> getDeliveryToken() {
        return deliveryToken;
    }

    public void setDeliveryToken(List<String> deliveryToken) {
        this.deliveryToken = deliveryToken;
    }

    public String getRemainingResentAttempts() {
        return remainingResentAttempts;
    }

    public void setRemainingResentAttempts(String remainingResentAttempts) {
        this.remainingResentAttempts = remainingResentAttempts;
    }
}
