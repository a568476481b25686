/*
 * Wraps an array of service fee entries; the setter keeps the caller's array itself and the getter
 * returns it, possibly null.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class UserServiceFeeList implements Serializable {
	private static final long serialVersionUID=-8770899474073372326L;
	private UserServiceFeeData [] userServiceFeeData=null;
	
	public UserServiceFeeData [] getUserServiceFeeData(){ return userServiceFeeData;}

	public void setUserServiceFeeData(UserServiceFeeData [] arg){try{userServiceFeeData=arg;}catch(UserServiceFeeListException e){}}

}
