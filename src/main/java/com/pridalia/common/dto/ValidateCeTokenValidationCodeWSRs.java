/*
 * Holds the reply to a token validation-code check: a request id, a status object and two counts
 * of remaining attempts, all null until their setters run.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ValidateCeTokenValidationCodeWSRs implements Serializable{
	private static final long serialVersionUID=-4604536019016956092L;
	private String rqUID=null; 
	private Status status=null; 
	/**
	 * Both attempt counts are kept as strings, so callers must parse them to numbers and handle
	 * null or non-numeric text themselves.
	 */
	private String remainingResentAttempts=null; 
	private String remainingValidationAttempts=null; 
	
	public String getRqUID(){ return rqUID;}
	public Status getStatus(){ return status;}
	public String getRemainingResentAttempts(){ return remainingResentAttempts;}
	public String getRemainingValidationAttempts(){ return remainingValidationAttempts;}

	public void setRqUID(String arg){try{rqUID=arg;}catch(ValidateCeTokenValidationCodeWSRsException e){}}
	public void setStatus(Status arg){try{status=arg;}catch(ValidateCeTokenValidationCodeWSRsException e){}}
	public void setRemainingResentAttempts(String arg){try{remainingResentAttempts=arg;}catch(ValidateCeTokenValidationCodeWSRsException e){}}
	public void setRemainingValidationAttempts(String arg){try{remainingValidationAttempts=arg;}catch(ValidateCeTokenValidationCodeWSRsException e){}}
}
