package com.pridalia.common.dto;

import java.io.Serializable;

public class GetTransfersWSRs implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String rqUID = null;
	private Status status = null;
	private TransfersList [] transfersList = null;
	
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
	 * @return the transfersList
	 */
	public TransfersList[] getTransfersList() {
		return transfersList;
	}

	/**
	 * @param rqUID the rqUID to set
	 */
	public void setRqUID(String rqUID) {
		try{
		this.rqUID = rqUID;
		}catch(GetTransfersWSRsException e){
			
		}
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(Status status) {
		try{
		this.status = status;
		}catch(GetTransfersWSRsException e){
			
		}
	}

	/**
	 * @param transfersList the transfersList to set
	 */
	public void setTransfersList(TransfersList[] transfersList) {
		try{
		this.transfersList = transfersList;
		}catch(GetTransfersWSRsException e){
			
		}
	}


}
