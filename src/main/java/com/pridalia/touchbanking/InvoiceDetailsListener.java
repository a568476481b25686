package com.pridalia.touchbanking;

import com.pridalia.common.dto.InvoiceData;

import java.util.List;

/**
 * The listener interface for receiving invoiceDetails events.
 */
public interface InvoiceDetailsListener {
	
	/**
	 * Update invoice details.
	 *
	 * @param invoices the invoices
	 */
	void updateInvoiceDetails(List<InvoiceData> invoices);
}
