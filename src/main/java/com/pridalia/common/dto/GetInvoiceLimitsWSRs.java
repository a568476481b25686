/*
 * Reply pairing a Status with an AggregateLimitList; the two are set independently, and each stays
 * null until its setter or field mapping fills it.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetInvoiceLimitsWSRs implements Serializable {

    private Status status;
    private AggregateLimitList aggregateLimitList;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public AggregateLimitList getAggregateLimitList() {
        return aggregateLimitList;
    }

    public void setAggregateLimitList(AggregateLimitList aggregateLimitList) {
        this.aggregateLimitList = aggregateLimitList;
    }
}
