/*
 * Gson-mapped response pairing a CardStatus with TdCardVerificationInfo. Unlike most neighboring
 * responses it does not implement Serializable and holds CardStatus rather than Status.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateTdWSRs {
	 @Expose
	    @SerializedName("status")
	    private CardStatus status;
	    /**
	     * Bound to key "tdCardVerificationInfo"; if that key is absent from the JSON, Gson leaves
	     * the field null.
	     */
	    @Expose
	    @SerializedName("tdCardVerificationInfo")
	    private TdCardVerificationInfo tdCardVerificationInfo;

	    /**
	     * 
	     * @return
	     *     The status
	     */
	    public CardStatus getStatus() {
	        return status;
	    }

	    /**
	     * 
	     * @return
	     *     The tdCardVerificationInfo
	     */
	    public TdCardVerificationInfo getTdCardVerificationInfo() {
	        return tdCardVerificationInfo;
	    }

	    /**
	     * 
	     * @param status
	     *     The status
	     */
	    public void setStatus(CardStatus status) {
	    	try{
	        this.status = status;
	    	}catch(InitiateTdWSRsException e){
	    		
	    	}
	    }

	    /**
	     * 
	     * @param tdCardVerificationInfo
	     *     The tdCardVerificationInfo
	     */
	    public void setTdCardVerificationInfo(TdCardVerificationInfo tdCardVerificationInfo) {
	    	try{
	        this.tdCardVerificationInfo = tdCardVerificationInfo;
	    	}catch(InitiateTdWSRsException e){
	    		
	    	}
	    }
	
	

}
