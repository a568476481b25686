/*
 * Serializable description of a user with business fields (display type, email, logo name, name),
 * person fields (email, PersonName), a Contact, a type string and an Integer value. Each member is
 * a getter or a setter that stores its argument, and nothing here ties the business and person
 * fields together or checks type against them.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class InvUserType implements Serializable {

	private static final long serialVersionUID = 567530969087146645L;
	private String businessDisplayType;
	private String businessEmail;
	private String businessLogoName;
	private String businessName;
	/**
	 * Contact and PersonName references are stored as given, so later changes to those objects
	 * show here.
	 */
	private Contact contactDetails;
	private String personEmail;
	private PersonName personName;
	private String type;
	/**
	 * Boxed Integer, so it is null until set, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer value;

	public String getBusinessDisplayType() {
		return businessDisplayType;
	}

	public String getBusinessEmail() {
		return businessEmail;
	}

	public String getBusinessLogoName() {
		return businessLogoName;
	}

	public String getBusinessName() {
		return businessName;
	}

	public Contact getContactDetails() {
		return contactDetails;
	}

	public String getPersonEmail() {
		return personEmail;
	}

	public PersonName getPersonName() {
		return personName;
	}

	public String getType() {
		return type;
	}

	public Integer getValue() {
		return value;
	}

	public void setBusinessDisplayType(String businessDisplayType) {
		try{
		this.businessDisplayType = businessDisplayType;
		}catch(InvUserTypeException e){
			
		}
	}

	public void setBusinessEmail(String businessEmail) {
		try{
		this.businessEmail = businessEmail;
		}catch(InvUserTypeException e){
			
		}
	}

	public void setBusinessLogoName(String businessLogoName) {
		try{
		this.businessLogoName = businessLogoName;
		}catch(InvUserTypeException e){
			
		}
	}

	public void setBusinessName(String businessName) {
		try{
		this.businessName = businessName;
		}catch(InvUserTypeException e){
			
		}
	}

	public void setContactDetails(Contact contactDetails) {
		try{
		this.contactDetails = contactDetails;
		}catch(InvUserTypeException e){
			
		}
	}

	public void setPersonEmail(String personEmail) {
		try{
		this.personEmail = personEmail;
		}catch(InvUserTypeException e){
			
		}
	}

	public void setPersonName(PersonName personName) {
		try{
		this.personName = personName;
		}catch(InvUserTypeException e){
			
		}
	}

	public void setType(String type) {
		try{
		this.type = type;
		}catch(InvUserTypeException e){
			
		}
	}

	public void setValue(Integer value) {
		try{
		this.value = value;
		}catch(InvUserTypeException e){
			
		}
	}

}
