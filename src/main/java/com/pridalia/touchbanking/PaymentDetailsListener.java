package com.pridalia.touchbanking;

import com.pridalia.common.dto.Payment;
import com.pridalia.common.dto.ScheduledAndRecurringPaymentsList;

/**
 * The listener interface for receiving paymentDetails events.
 */
public interface PaymentDetailsListener {
	
	/**
	 * Update payment details.
	 *
	 * @param payment the payment
	 * @param scheduler the scheduler
	 * @param schedule the schedule
	 * @param recurring the recurring
	 */
	void updatePaymentDetails(Payment payment, ScheduledAndRecurringPaymentsList scheduler,
			boolean schedule, boolean recurring);

}
