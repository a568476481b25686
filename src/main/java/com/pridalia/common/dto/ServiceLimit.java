/*
 * Pairs a limit type string with a float value. A float holds about seven significant digits, so a
 * value of 12345678.9 reads back as 12345679.0.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ServiceLimit implements Serializable {

    private String limitType;
    private float limitValue;

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public float getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(float limitValue) {
        this.limitValue = limitValue;
    }
}
