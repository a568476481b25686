/*
 * Gson model of a device's alert registration: state maps from the "state" field to one of three
 * constants by their serialized names, and enabled maps from "enabled".
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Registration of this device for alerts, as returned with the alert subscriptions. */
public class RegistrationStatus implements Serializable {

    public enum RegistrationState {
        @SerializedName("REGISTERED")
        REGISTERED,
        @SerializedName("UNREGISTERED")
        UNREGISTERED,
        @SerializedName("PENDING")
        PENDING
    }

    @SerializedName("state")
    private RegistrationState state;

    @SerializedName("enabled")
    private boolean enabled;

    public RegistrationState getState() {
        return state;
    }

    public void setState(RegistrationState state) {
        this.state = state;
    }

    /**
     * Only Gson sets this; with no "enabled" field it stays false.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
