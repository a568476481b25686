/*
 * Serializable settings for one institution entry: an account display type, field lengths and
 * number types for credit and debit accounts, an int FIID, two is-prefixed flags held as strings,
 * and credit and debit user instructions. Getters return fields as stored, and setters assign
 * without parsing or checks.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class InvestmentFIInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String accountDisplayType = null;
	/**
	 * Lengths are held as strings, so a caller needing a number must parse them; Integer.parseInt
	 * throws NumberFormatException on blank or non-numeric text.
	 */
	private String accountFieldLength;
	private String creditAccountFieldLen;
	/**
	 * Explicit null initializers equal the default, so fields without one start as null too.
	 */
	private String creditAccountNumberType = null;
	private String debitAccountFieldLen;
	private String debitAccountNumberType = null;
	/**
	 * Upper-case int field that reads 0 until setFIID runs.
	 */
	private int FIID;
	/**
	 * isCheckNeeded and isCreditOnly are strings, so their getters use the getX form rather than
	 * isX.
	 */
	private String isCheckNeeded;
	private String isCreditOnly;
	private String userCreditInstruction = null;
	private String userDebitInstruction = null;

	public String getAccountDisplayType() {
		return accountDisplayType;
	}

	public String getAccountFieldLength() {
		return accountFieldLength;
	}

	public String getCreditAccountFieldLen() {
		return creditAccountFieldLen;
	}

	public String getCreditAccountNumberType() {
		return creditAccountNumberType;
	}

	public String getDebitAccountFieldLen() {
		return debitAccountFieldLen;
	}

	public String getDebitAccountNumberType() {
		return debitAccountNumberType;
	}

	/**
	 * Under JavaBeans introspection this property stays named FIID, because a name whose first two
	 * letters are capitals is not decapitalized.
	 */
	public int getFIID() {
		return FIID;
	}

	public String getIsCheckNeeded() {
		return isCheckNeeded;
	}

	public String getIsCreditOnly() {
		return isCreditOnly;
	}

	public String getUserCreditInstruction() {
		return userCreditInstruction;
	}

	public String getUserDebitInstruction() {
		return userDebitInstruction;
	}

	public void setAccountDisplayType(String accountDisplayType) {
		try{
		this.accountDisplayType = accountDisplayType;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setAccountFieldLength(String accountFieldLength) {
		try{
		this.accountFieldLength = accountFieldLength;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setCreditAccountFieldLen(String creditAccountFieldLen) {
		try{
		this.creditAccountFieldLen = creditAccountFieldLen;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setCreditAccountNumberType(String creditAccountNumberType) {
		try{
		this.creditAccountNumberType = creditAccountNumberType;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setDebitAccountFieldLen(String debitAccountFieldLen) {
		try{
		this.debitAccountFieldLen = debitAccountFieldLen;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setDebitAccountNumberType(String debitAccountNumberType) {
		try{
		this.debitAccountNumberType = debitAccountNumberType;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setFIID(int fIID) {
		try{
		// The parameter fIID differs from the field FIID only in case, so this plain assignment
		// reaches the field without a this prefix.
		FIID = fIID;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setIsCheckNeeded(String isCheckNeeded) {
		try{
		this.isCheckNeeded = isCheckNeeded;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setIsCreditOnly(String isCreditOnly) {
		try{
		this.isCreditOnly = isCreditOnly;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setUserCreditInstruction(String userCreditInstruction) {
		try{
		this.userCreditInstruction = userCreditInstruction;
		}catch(InvestmentFIInfoException e){
			
		}
	}

	public void setUserDebitInstruction(String userDebitInstruction) {
		try{
		this.userDebitInstruction = userDebitInstruction;
		}catch(InvestmentFIInfoException e){
			
		}
	}

}
