package com.pridalia.touchbanking;

public class StatusCode {

	private int status;
	
	public StatusCode(int s){
		status = s;
	}

	/**
	* Gets the status
	* 
	* @return int - the status code
	*/
	public int getStatus() {
		return status;
	}
    
}
