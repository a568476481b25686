/*
 * Holds the reply to an email validation: a request id string and a status object, both null until
 * set through their setters.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ValidateEmailWSRs implements Serializable {
	private static final long serialVersionUID=3719225904655911082L;
	private String rqUID=null; 
	private Status status=null; 
	
	public String getRqUID(){ return rqUID;}
	public Status getStatus(){ return status;}

	public void setRqUID(String arg){try{rqUID=arg;}catch(ValidateEmailWSRsException e){}}
	public void setStatus(Status arg){try{status=arg;}catch(ValidateEmailWSRsException e){}}

}
