/*
 * Pairs a host CFIID with its ServiceLimitList. Both are plain fields with getters and setters
 * that do no checks, so either may be null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class AggregateLimit implements Serializable {

    private String hostCFIID;
    private ServiceLimitList serviceLimitList;

    public String getHostCFIID() {
        return hostCFIID;
    }

    public void setHostCFIID(String hostCFIID) {
        this.hostCFIID = hostCFIID;
    }

    public ServiceLimitList getServiceLimitList() {
        return serviceLimitList;
    }

    public void setServiceLimitList(ServiceLimitList serviceLimitList) {
        this.serviceLimitList = serviceLimitList;
    }
}
