/*
 * Holds the list of AggregateLimit entries. The setter keeps the caller's list object, so adding
 * to that list afterwards changes this holder too.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

public class AggregateLimitList implements Serializable {

    private List<AggregateLimit> aggregateLimit;

    public List<AggregateLimit> getAggregateLimit() {
        return aggregateLimit;
    }

    public void setAggregateLimit(List<AggregateLimit> aggregateLimit) {
        this.aggregateLimit = aggregateLimit;
    }
}
