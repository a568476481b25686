/*
 * Serializable wrapper around one List of InstantAccountVerificationInfoStatus entries.
 */
package com.pridalia.common.dto;

import java.io.Serializable;
import java.util.List;

public class InstantAccountVerificationInfoStatusList implements
		Serializable {

	private static final long serialVersionUID = 6204372768033474836L;
	
	/**
	 * Null until set; the getter returns this same list, so changes made through it show here.
	 */
	private List<InstantAccountVerificationInfoStatus> instantAccountVerificationInfoStatus;

	public List<InstantAccountVerificationInfoStatus> getInstantAccountVerificationInfoStatus() {
		return instantAccountVerificationInfoStatus;
	}

	public void setInstantAccountVerificationInfoStatus(
			List<InstantAccountVerificationInfoStatus> instantAccountVerificationInfoStatus) {
		try{
		this.instantAccountVerificationInfoStatus = instantAccountVerificationInfoStatus;
		}catch(InstantAccountVerificationInfoStatusListException e){
			
		}
	}
	

}
