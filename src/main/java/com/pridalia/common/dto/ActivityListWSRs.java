/*
 * Groups three separate web-service results into one holder: payments, scheduled and recurring
 * payments, and outbound invoices. Each has a plain get and set, and any part may be null when it
 * was never set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ActivityListWSRs implements Serializable {

    private GetPaymentsWSRs getPaymentsWSRs;
    private GetScheduledAndRecurringPaymentsWSRs getScheduledAndRecurringPaymentsWSRs;
    private GetOutboundInvoicesWSRs getOutboundInvoicesWSRs;

    /**
     * The getters read as getGet... because each field name itself starts with "get"; tools that
     * derive property names from getters will see the doubled prefix.
     */
    public GetPaymentsWSRs getGetPaymentsWSRs() {
        return getPaymentsWSRs;
    }

    public void setGetPaymentsWSRs(GetPaymentsWSRs getPaymentsWSRs) {
        this.getPaymentsWSRs = getPaymentsWSRs;
    }

    public GetScheduledAndRecurringPaymentsWSRs getGetScheduledAndRecurringPaymentsWSRs() {
        return getScheduledAndRecurringPaymentsWSRs;
    }

    public void setGetScheduledAndRecurringPaymentsWSRs(GetScheduledAndRecurringPaymentsWSRs getScheduledAndRecurringPaymentsWSRs) {
        this.getScheduledAndRecurringPaymentsWSRs = getScheduledAndRecurringPaymentsWSRs;
    }

    public GetOutboundInvoicesWSRs getGetOutboundInvoicesWSRs() {
        return getOutboundInvoicesWSRs;
    }

    public void setGetOutboundInvoicesWSRs(GetOutboundInvoicesWSRs getOutboundInvoicesWSRs) {
        this.getOutboundInvoicesWSRs = getOutboundInvoicesWSRs;
    }
}
