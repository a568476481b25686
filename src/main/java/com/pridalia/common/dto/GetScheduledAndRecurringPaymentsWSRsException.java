/*
 * Unchecked exception with no members of its own, caught in GetScheduledAndRecurringPaymentsWSRs
 * setters.
 */
package com.pridalia.common.dto;

public class GetScheduledAndRecurringPaymentsWSRsException extends
		RuntimeException {

}
