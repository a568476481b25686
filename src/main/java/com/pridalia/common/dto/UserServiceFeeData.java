/*
 * Describes one service fee entry: a fee schedule object plus nine text fields such as direction,
 * speed, purpose and segment. Each field starts as null and changes only through its setter, which
 * stores the argument as given without validation, and each getter returns the stored reference.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class UserServiceFeeData implements Serializable{
	/**
	 * Fixed version id for Java serialization; changing it makes earlier serialized instances fail
	 * to load with InvalidClassException.
	 */
	private static final long serialVersionUID=-5562768844109592277L;
	
	/**
	 * Only field that is not a String, so its own type must be serializable for the whole entry to
	 * serialize.
	 */
	private FeeSchedule feeSchedule=null;
	private String creditRelease=null;
	private String description=null;
	private String direction=null;
	private String hostCFIID=null;
	private String ownershipModel=null;
	private String partnerDescription=null;
	private String purpose=null;
	private String segment=null;
	private String speed=null;
	
	public String getCreditRelease(){ return creditRelease;}
	public String getDescription(){ return description;}
	public String getDirection(){ return direction;}
	public FeeSchedule getFeeSchedule(){ return feeSchedule;}
	public String getHostCFIID(){ return hostCFIID;}
	public String getOwnershipModel(){ return ownershipModel;}
	public String getPartnerDescription(){ return partnerDescription;}
	public String getPurpose(){ return purpose;}
	public String getSegment(){ return segment;}
	public String getSpeed(){ return speed;}


	public void setCreditRelease(String arg){try{creditRelease=arg;}catch(UserServiceFeeDataException e){}}
	public void setDescription(String arg){try{description=arg;}catch(UserServiceFeeDataException e){}}
	public void setDirection(String arg){try{direction=arg;}catch(UserServiceFeeDataException e){}}
	public void setFeeSchedule(FeeSchedule arg){try{feeSchedule=arg;}catch(UserServiceFeeDataException e){}}
	public void setHostCFIID(String arg){try{hostCFIID=arg;}catch(UserServiceFeeDataException e){}}
	public void setOwnershipModel(String arg){try{ownershipModel=arg;}catch(UserServiceFeeDataException e){}}
	public void setPartnerDescription(String arg){try{partnerDescription=arg;}catch(UserServiceFeeDataException e){}}
	public void setPurpose(String arg){try{purpose=arg;}catch(UserServiceFeeDataException e){}}
	public void setSegment(String arg){try{segment=arg;}catch(UserServiceFeeDataException e){}}
	public void setSpeed(String arg){try{speed=arg;}catch(UserServiceFeeDataException e){}}
}
