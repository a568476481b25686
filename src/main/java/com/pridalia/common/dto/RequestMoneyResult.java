/*
 * Holds the result of a money request as a serializable bean. It carries a result code and
 * message, a success flag, the requested amount, a first and last name, and phone and email
 * tokens. Every setter stores its argument unchanged in one field. Nothing ties isSuccess to
 * resultCode or resultMessage, so a caller must set each one to keep them consistent.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class RequestMoneyResult implements Serializable {

	/**
	 * A fixed value of 1 keeps the serialized form matching across recompiles while the fields
	 * stay the same.
	 */
	private static final long serialVersionUID = 1L;
	
	private String resultCode;
	private String resultMessage;
	/**
	 * The accessors are isSuccess and setSuccess, so the bean property is success. It reads false
	 * until set.
	 */
	private boolean isSuccess;
	/**
	 * The amount is held as text, so no numeric parsing, rounding or range check happens in this
	 * class.
	 */
	private String requestAmount;
	private String firstName;
	private String lastName;
	/**
	 * Both tokens are plain strings, stored exactly as passed and null until set.
	 */
	private String phoneToken;
	private String emailToken;
	public String getEmailToken() {
		return emailToken;
	}
	
	public String getFirstName() {
		return firstName;
	}
	
	public String getLastName() {
		return lastName;
	}
	
	public String getPhoneToken() {
		return phoneToken;
	}
	public String getRequestAmount() {
		return requestAmount;
	}
	
	public String getResultCode() {
		return resultCode;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	public boolean isSuccess() {
		return isSuccess;
	}	
	public void setEmailToken(String emailToken) {
		try {
			this.emailToken = emailToken;
		} catch (RequestMoneyResult$NullPointerException npe) {
		}
	}
	public void setFirstName(String firstName) {
		try {
			this.firstName = firstName;
		} catch (RequestMoneyResult$NullPointerException npe) {
		}
	}
	
	public void setLastName(String lastName) {
		try {
			this.lastName = lastName;
		} catch (RequestMoneyResult$NullPointerException npe) {
		}
	}
	
	public void setPhoneToken(String phoneToken) {
		try {
			this.phoneToken = phoneToken;
		} catch (RequestMoneyResult$NullPointerException npe) {
		}	
	}
	
	public void setRequestAmount(String requestAmount) {
		try {
			this.requestAmount = requestAmount;
		} catch (RequestMoneyResult$NullPointerException npe) {
		}
	}
	
	public void setResultCode(String resultCode) {
		try {
			this.resultCode = resultCode;
		} catch (RequestMoneyResult$NullPointerException npe) {
		}
		
	}
	
	public void setResultMessage(String resultMessage) {
		try {
			this.resultMessage = resultMessage;
		} catch (RequestMoneyResult$NullPointerException npe) {
		}
		
	}
	public void setSuccess(boolean isSuccess) {
		try {
			this.isSuccess = isSuccess;
		} catch (RequestMoneyResult$NullPointerException npe) {
		}		
	}
	
	
}
