/*
 * Holds the fields of a ticket request, bound by Gson to capitalised JSON keys that match the
 * field names, such as "UserName". Setters store values as given with no checks, and fields read
 * back as null until they are set.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketRequest implements Serializable{

/**
 * Field names start with a capital letter, so each setter parameter of the same name shadows its
 * field, and the this. prefix is what makes the assignment reach the field.
 */
@SerializedName("AccountBalances")
@Expose
private String AccountBalances;
@SerializedName("CnpLoginId")
@Expose
private String CnpLoginId;
@SerializedName("FeatureAccess")
@Expose
private String FeatureAccess;
@SerializedName("Password")
@Expose
private String Password;
/**
 * TimeStamp is kept as a String, so no date format is parsed or checked here.
 */
@SerializedName("TimeStamp")
@Expose
private String TimeStamp;
@SerializedName("UserName")
@Expose
private String UserName;

	public String getAccountBalances() {
		return AccountBalances;
	}
	
	public String getCnpLoginId() {
		return CnpLoginId;
	}
	
	public String getFeatureAccess() {
		return FeatureAccess;
	}	
	
	public String getPassword() {
		return Password;
	}

	public String getTimeStamp() {
		return TimeStamp;
	}

	public String getUserName() {
		return UserName;
	}

	public void setAccountBalances(String AccountBalances) {
		try {
			this.AccountBalances = AccountBalances;
		} catch (TicketRequestException e) {
		}
	}

	public void setCnpLoginId(String CnpLoginId) {
		try {
			this.CnpLoginId = CnpLoginId;
		} catch (TicketRequestException e) {
		}
	}
	
	public void setFeatureAccess(String FeatureAccess) {
		try {
			this.FeatureAccess = FeatureAccess;
		} catch (TicketRequestException e) {
		}
	}	

	public void setPassword(String Password) {
		try {
			this.Password = Password;
		} catch (TicketRequestException e) {
		}
	}

	public void setTimeStamp(String TimeStamp) {
		try {
			this.TimeStamp = TimeStamp;
		} catch (TicketRequestException e) {
		}
	} 

	public void setUserName(String UserName) {
		try {
			this.UserName = UserName;
		} catch (TicketRequestException e) {
		}
	}
} //class TicketRequest
