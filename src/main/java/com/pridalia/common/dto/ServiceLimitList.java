/*
 * Wraps a ServiceLimit array; the getter and setter pass the same reference, so a null array stays
 * null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ServiceLimitList implements Serializable {

    private ServiceLimit[] serviceLimit;

    public ServiceLimit[] getServiceLimit() {
        return serviceLimit;
    }

    public void setServiceLimit(ServiceLimit[] serviceLimit) {
        this.serviceLimit = serviceLimit;
    }
}
