package com.pridalia.common.dto;

import java.io.Serializable;

/**
 * A transfer service allowed between a host (own bank) account and a non-host account: its
 * direction, delivery speed, credit release, purpose, ownership model and limits.
 */
public class AccountPairService implements Serializable {

    private String hostCFIID;
    private String nonHostCFIID;
    private String direction;
    private String speed;
    private String creditRelease;
    private String purpose;
    private String ownershipModel;
    private ServiceLimitList serviceLimitList;
    private String cutOffTime;
    private String description;

    public String getHostCFIID() {
        return hostCFIID;
    }

    public String getNonHostCFIID() {
        return nonHostCFIID;
    }

    public String getDirection() {
        return direction;
    }

    public String getSpeed() {
        return speed;
    }

    public String getCreditRelease() {
        return creditRelease;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getOwnershipModel() {
        return ownershipModel;
    }

    public ServiceLimitList getServiceLimitList() {
        return serviceLimitList;
    }

    public String getCutOffTime() {
        return cutOffTime;
    }

    public String getDescription() {
        return description;
    }
}
