/*
 * Holds the reply to a trial deposit amount check: a request id string and a status object, both
 * null until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class VerifyTrialDepositAmountsWSRs implements Serializable {
	private String rqUID=null; 
	private Status status=null; 
	
	public String getRqUID(){ return rqUID;}
	public Status getStatus(){ return status;}

	public void setRqUID(String arg){try{rqUID=arg;}catch(VerifyTrialDepositAmountsWSRsException e){}}
	public void setStatus(Status arg){try{status=arg;}catch(VerifyTrialDepositAmountsWSRsException e){}}

}
