/*
 * Serializable record of one account verification result: aba and creditABA strings, an account
 * number, an int account type id, fiid and cfiid strings, a Status, and verification mode and
 * status strings. Getters return fields as stored, and setters assign their argument with no
 * checks.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class InstantAccountVerificationInfoStatus implements Serializable {

	private static final long serialVersionUID = 5071377403026741381L;
	/**
	 * aba and creditABA are separate fields; setting one leaves the other unchanged.
	 */
	private String aba;
	private String accountNumber;
	/**
	 * Primitive int, so an unset type id reads 0 and cannot be told apart from an explicit 0.
	 */
	private int accountTypeId;
	/**
	 * cfiid and fiid are independent strings; nothing here links or compares them.
	 */
	private String cfiid;
	private String creditABA;
	private String fiid;
	/**
	 * This Status object and the verificationStatus string are set independently and may disagree.
	 */
	private Status status;
	/**
	 * verificationMode and verificationStatus are free-form strings; no setter checks them against
	 * a fixed set of values.
	 */
	private String verificationMode;
	private String verificationStatus;

	public String getAba() {
		return aba;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public int getAccountTypeId() {
		return accountTypeId;
	}

	public String getCfiid() {
		return cfiid;
	}

	public String getCreditABA() {
		return creditABA;
	}

	public String getFiid() {
		return fiid;
	}

	public Status getStatus() {
		return status;
	}

	public String getVerificationMode() {
		return verificationMode;
	}

	public String getVerificationStatus() {
		return verificationStatus;
	}

	public void setAba(String aba) {
		try{
		this.aba = aba;
		}catch(InstantAccountVerificationInfoStatusException e){
			
		}
	}

	public void setAccountNumber(String accountNumber) {
		try{
		this.accountNumber = accountNumber;
		}catch(InstantAccountVerificationInfoStatusException e){
			
		}
	}

	public void setAccountTypeId(int accountTypeId) {
		try{
		this.accountTypeId = accountTypeId;
		}catch(InstantAccountVerificationInfoStatusException e){
			
		}
	}

	public void setCfiid(String cfiid) {
		try{
		this.cfiid = cfiid;
		}catch(InstantAccountVerificationInfoStatusException e){
			
		}
	}

	public void setCreditABA(String creditABA) {
		try{
		this.creditABA = creditABA;
		}catch(InstantAccountVerificationInfoStatusException e){
			
		}
	}

	public void setFiid(String fiid) {
		try{
		this.fiid = fiid;
		}catch(InstantAccountVerificationInfoStatusException e){
			
		}
	}

	public void setStatus(Status status) {
		try{
		this.status = status;
		}catch(InstantAccountVerificationInfoStatusException e){
			
		}
	}

	public void setVerificationMode(String verificationMode) {
		try{
		this.verificationMode = verificationMode;
		}catch(InstantAccountVerificationInfoStatusException e){
			
		}
	}

	public void setVerificationStatus(String verificationStatus) {
		try{
		this.verificationStatus = verificationStatus;
		}catch(InstantAccountVerificationInfoStatusException e){
			
		}
	}

}
