/*
 * Holds the reply to a user account validation: a status object and a request id string, each null
 * until its setter is called.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ValidateUserAccountWSRs implements Serializable{
	private static final long serialVersionUID=3719225904655911082L;
	private Status status=null; 
	private String rqUID=null; 
	
	public Status getStatus(){ return status;}
	public String getRqUID(){ return rqUID;}

	public void setStatus(Status arg){try{status=arg;}catch(ValidateUserAccountWSRsException e){}}
	public void setRqUID(String arg){try{rqUID=arg;}catch(ValidateUserAccountWSRsException e){}}
	
}
