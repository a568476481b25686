/*
 * Holds the reply to a real-time account verification: a status, a request id and a list object of
 * per-account verification statuses.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class VerifyAccountRealTimeWSRs implements Serializable{
	private static final long serialVersionUID=2676815932354797235L;
	private Status status=null; 
	private String rqUID=null; 
	/**
	 * Stays null unless its setter is called, so callers must check for null before walking the
	 * list it holds.
	 */
	private RealTimeAccountVerificationInfoStatusList realTimeAccountVerificationInfoStatusList=null; 
	
	public RealTimeAccountVerificationInfoStatusList getRealTimeAccountVerificationInfoStatusList(){ return realTimeAccountVerificationInfoStatusList;}
	public String getRqUID(){ return rqUID;}
	public Status getStatus(){ return status;}

	public void setRealTimeAccountVerificationInfoStatusList(RealTimeAccountVerificationInfoStatusList arg){try{realTimeAccountVerificationInfoStatusList=arg;}catch(VerifyAccountRealTimeWSRsException e){}}
	public void setRqUID(String arg){try{rqUID=arg;}catch(VerifyAccountRealTimeWSRsException e){}}
	public void setStatus(Status arg){try{status=arg;}catch(VerifyAccountRealTimeWSRsException e){}}

}
