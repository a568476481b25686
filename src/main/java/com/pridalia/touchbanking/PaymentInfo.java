/*
 * Serializable payment details whose date string is parsed on first request and cached.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class PaymentInfo implements Serializable {
   
	@SerializedName("nextPaymentAmount")
	private MonetaryAmount amount;
	
	@SerializedName("nextPaymentDate")
	private String date;
	
	private Date dateCache;


	public MonetaryAmount getNextPaymentAmount() {
		return amount;
	}

	public Date getNextPaymentDate() {
		// If parsing yields null the check stays true, so parse runs again on every call.
		if (dateCache == null) {
			dateCache = DateFormatter.parse(date);
		}
		return dateCache;
	}
}
