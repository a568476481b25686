package com.pridalia.common.dto;

import java.io.Serializable;

public class GetScheduledAndRecurringPaymentsWSRs implements Serializable{

	private static final long serialVersionUID = 1L;
	private String rqUID;
	private Status status;
	private ScheduledAndRecurringPaymentsList[] scheduledAndRecurringPaymentsList;
	/**
	 * @return the rqUID
	 */
	public String getRqUID() {
		return rqUID;
	}
	
	/**
	 * @return the scheduledAndRecurringPaymentsList
	 */
	public ScheduledAndRecurringPaymentsList[] getScheduledAndRecurringPaymentsList() {
		return scheduledAndRecurringPaymentsList;
	}
	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}
	/**
	 * @param rqUID the rqUID to set
	 */
	public void setRqUID(String rqUID) {
		try{
		this.rqUID = rqUID;
		}catch(GetScheduledAndRecurringPaymentsWSRsException e){
			
		}
	}
	/**
	 * @param scheduledAndRecurringPaymentsList the scheduledAndRecurringPaymentsList to set
	 */
	public void setScheduledAndRecurringTransfersList(
			ScheduledAndRecurringPaymentsList[] scheduledAndRecurringPaymentsList) {
		try{
		this.scheduledAndRecurringPaymentsList = scheduledAndRecurringPaymentsList;
		}catch(GetScheduledAndRecurringPaymentsWSRsException e){
			
		}
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(Status status) {
		try{
		this.status = status;
		}catch(GetScheduledAndRecurringPaymentsWSRsException e){
			
		}
	}

}
