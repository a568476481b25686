/*
 * Holds the reply to an instant account verification: a status, a request id and a list object of
 * per-account verification statuses.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class VerifyAccountInstantlyWSRs implements Serializable {
	private static final long serialVersionUID=6204372768033474836L;
	private Status status=null; 
	private String rqUID=null; 
	/**
	 * Stays null unless its setter is called, so callers must check for null before walking the
	 * list it holds.
	 */
	private InstantAccountVerificationInfoStatusList instantAccountVerificationInfoStatusList=null; 
	
	public InstantAccountVerificationInfoStatusList getInstantAccountVerificationInfoStatusList(){ return instantAccountVerificationInfoStatusList;}
	public String getRqUID(){ return rqUID;}
	public Status getStatus(){ return status;}

	public void setInstantAccountVerificationInfoStatusList(InstantAccountVerificationInfoStatusList arg){try{instantAccountVerificationInfoStatusList=arg;}catch(VerifyAccountInstantlyWSRsException e){}}
	public void setRqUID(String arg){try{rqUID=arg;}catch(VerifyAccountInstantlyWSRsException e){}}
	public void setStatus(Status arg){try{status=arg;}catch(VerifyAccountInstantlyWSRsException e){}}

}
