/*
 * Serializable response carrying a request id, a Status and a TdaccountVerificationInfoStatusList,
 * each read by a getter and replaced by a setter.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure and
 * changes to members alter it.
 */
public class InitiateTrialDepositWSRs implements Serializable{
	
	private String rqUID = null ;
	private Status status = null;
	/**
	 * No initializer, but like rqUID and status it stays null until its setter runs.
	 */
	private TdaccountVerificationInfoStatusList tdaccountVerificationInfoStatusList;

	public TdaccountVerificationInfoStatusList getTdaccountVerificationInfoStatusList() {
		return tdaccountVerificationInfoStatusList;
	}

	public void setTdaccountVerificationInfoStatusList(
			TdaccountVerificationInfoStatusList tdaccountVerificationInfoStatusList) {
		try{
		this.tdaccountVerificationInfoStatusList = tdaccountVerificationInfoStatusList;
		}catch(InitiateTrialDepositWSRsException e){
			
		}
	}

	public String getRqUID() {
		return rqUID;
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
		}catch(InitiateTrialDepositWSRsException e){
			
		}
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(Status status) {
		try{
		this.status = status;
		}catch(InitiateTrialDepositWSRsException e){
			
		}
	}

	
}
