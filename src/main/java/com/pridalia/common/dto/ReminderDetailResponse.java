/*
 * Holds one reminder's details as a serializable bean: an account number, an amount, a due date,
 * an id, a name, a nickname and a payee id. Each setter stores its argument in one field and each
 * getter returns it, with no validation or conversion.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ReminderDetailResponse  implements Serializable{
	
	/**
	 * A fixed value keeps the serialized form matching across recompiles while the fields stay the
	 * same.
	 */
	private static final long serialVersionUID = -6977435562653463669L;
	
	/**
	 * Field names start with capitals, but the accessors expose lower-case bean properties such as
	 * accountNumber.
	 */
	private String AccountNumber;
	
	/**
	 * A boxed Double, so an unset or null amount stays null instead of 0.0; the same holds for the
	 * Long payee id.
	 */
	private Double Amount;
	
	/**
	 * Kept as a String, so no date format is parsed or checked here.
	 */
	private String DueDate;
	
	private String Id;
	
	private String Name;
	
	private String Nickname;
	
	private Long PayeeId;

	public String getAccountNumber() {
		return AccountNumber;
	}

	public Double getAmount() {
		return Amount;
	}

	public String getDueDate() {
		return DueDate;
	}

	public String getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public String getNickname() {
		return Nickname;
	}

	public Long getPayeeId() {
		return PayeeId;
	}

	public void setAccountNumber(String accountNumber) {
		try {
			this.AccountNumber = accountNumber;
		} catch (ReminderDetailResponse$Exception e) {
		}
	}

	public void setAmount(Double amount) {
		try {
			this.Amount = amount;
		} catch (ReminderDetailResponse$Exception e) {
		}

	}

	public void setDueDate(String dueDate) {
		try {
		this.DueDate = dueDate;
		} catch (ReminderDetailResponse$Exception e) {
} 

	}

	public void setId(String id) {
		try {
			this.Id = id;
		} catch (ReminderDetailResponse$Exception e) {
		}
	}

	public void setName(String name) {
		try {
			this.Name = name;
		} catch (ReminderDetailResponse$Exception e) {
		}

	}

	public void setNickname(String nickname) {
		try {
			this.Nickname = nickname;
		} catch (ReminderDetailResponse$Exception e) {
		}
	}

	public void setPayeeId(Long payeeId) {	
		try {
			this.PayeeId=payeeId;
		} catch (ReminderDetailResponse$Exception e) {
		}
	}
	
	
}
