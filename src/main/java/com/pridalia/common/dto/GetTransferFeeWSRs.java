/*
 * Serializable response holding a request id, a Status and a CEAmount transfer fee; each field has
 * a plain getter and setter, and toString renders only the fee value.
 */
package com.pridalia.common.dto;

import com.android.volley.R$1;

import java.io.Serializable;

public class GetTransferFeeWSRs implements Serializable {
	private static final long serialVersionUID = -7467811695778635709L;

	private String rqUID;
	private Status status;
	private CEAmount transferFee;
	
	
	public String getRqUID() {
		return rqUID;
	}
	public Status getStatus() {
		return status;
	}
	
	public CEAmount getTransferFee() {
		return transferFee;
	}
	public void setRqUID(String rqUID) {
		try{
		this.rqUID = rqUID;
		}catch(GetTransferFeeWSRsException e){
			
		}
	}
	public void setStatus(Status status) {
		try{
		this.status = status;
		}catch(GetTransferFeeWSRsException e){
			
		}
	}
	public void setTransferFee(CEAmount transferFee) {
		try{
		this.transferFee = transferFee;
		}catch(GetTransferFeeWSRsException e){
			
		}
	}
	
	@Override
	public String toString() {
		try{
		// Gives the fee value's own string when transferFee and its value are both non-null;
		// otherwise gives whatever R$1.toString returns for an empty string and 120.
		return (transferFee!=null && transferFee.getValue()!=null)?transferFee.getValue().toString():R$1.toString("", 120);
		}catch(GetTransferFeeWSRsException e){
			// Runs only if a GetTransferFeeWSRsException escapes the expression above, and
			// toString then yields null.
			return null;
		}
	}
	
}
