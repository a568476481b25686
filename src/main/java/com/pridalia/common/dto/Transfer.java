/*
 * Describes a single transfer: its amount and fee as CEAmount, send and expected delivery dates as
 * CEDate, email notification text, category, description, status and three capability flags. It
 * implements Serializable with a fixed serialVersionUID. Each setter stores its argument
 * unchanged, so the object is a plain carrier with no rules linking one field to another.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class Transfer implements Serializable {

	/**
	 * Fixed so that serialized Transfers stay readable after compatible edits; change it only when
	 * old streams must be rejected.
	 */
	private static final long serialVersionUID = -8672011766190404348L;

	/**
	 * The amount object is stored by reference, so changing it after setAmount also changes what
	 * getAmount returns.
	 */
	private CEAmount amount;
	private CEDate expectedDeliveryDate;
	/**
	 * isCancelable, isEditable and isStoppable are Strings rather than booleans, so callers
	 * compare text, and an unset flag is null rather than false.
	 */
	private String isCancelable;
	private String isEditable;
	private String isStoppable;
	private CEDate sendDate;
	/**
	 * The three sendEmail fields are independent; setting the recipient does not require a subject
	 * or a body.
	 */
	private String sendEmailBody;
	private String sendEmailSubject;
	private String sendEmailTo;
	private String transactionCategoryName;
	private String transactionDescription;
	/**
	 * Primitive int, so an unset id reads as 0 and can never be null; callers cannot tell a
	 * missing id from a real id of 0.
	 */
	private int transactionId;
	private String transferDetailId;
	/**
	 * transferFee is kept apart from amount; nothing here adds the fee to the amount or derives
	 * one from the other.
	 */
	private CEAmount transferFee;
	/**
	 * transferSpeed and transferStatus are unconstrained Strings.
	 */
	private String transferSpeed;
	private String transferStatus;

	public CEAmount getAmount() {
		return amount;
	}

	public CEDate getExpectedDeliveryDate() {
		return expectedDeliveryDate;
	}

	public String getIsCancelable() {
		return isCancelable;
	}

	public String getIsEditable() {
		return isEditable;
	}

	public String getIsStoppable() {
		return isStoppable;
	}

	public CEDate getSendDate() {
		return sendDate;
	}

	public String getSendEmailBody() {
		return sendEmailBody;
	}

	public String getSendEmailSubject() {
		return sendEmailSubject;
	}

	public String getSendEmailTo() {
		return sendEmailTo;
	}

	public String getTransactionCategoryName() {
		return transactionCategoryName;
	}

	public String getTransactionDescription() {
		return transactionDescription;
	}

	public int getTransactionId() {
		return transactionId;
	}

	public String getTransferDetailId() {
		return transferDetailId;
	}

	public CEAmount getTransferFee() {
		return transferFee;
	}

	public String getTransferSpeed() {
		return transferSpeed;
	}

	public String getTransferStatus() {
		return transferStatus;
	}

	public void setAmount(CEAmount amount) {
		try {
			this.amount = amount;

		} catch (TransferException e) {
		}
	}

	public void setExpectedDeliveryDate(CEDate expectedDeliveryDate) {
		try {
			this.expectedDeliveryDate = expectedDeliveryDate;
		} catch (TransferException e) {
		}
	}

	public void setIsCancelable(String isCancelable) {
		try {
			this.isCancelable = isCancelable;
		} catch (TransferException e) {
		}
	}

	public void setIsEditable(String isEditable) {
		try {
			this.isEditable = isEditable;
		} catch (TransferException e) {
		}
	}

	public void setIsStoppable(String isStoppable) {
		try {
			this.isStoppable = isStoppable;
		} catch (TransferException e) {
		}
	}

	public void setSendDate(CEDate sendDate) {
		try {
			this.sendDate = sendDate;
		} catch (TransferException e) {
		}
	}

	public void setSendEmailBody(String sendEmailBody) {
		try {
			this.sendEmailBody = sendEmailBody;
		} catch (TransferException e) {
		}
	}

	public void setSendEmailSubject(String sendEmailSubject) {
		try {
			this.sendEmailSubject = sendEmailSubject;
		} catch (TransferException e) {
		}
	}

	public void setSendEmailTo(String sendEmailTo) {
		try {
			this.sendEmailTo = sendEmailTo;
		} catch (TransferException e) {
		}
	}

	public void setTransactionCategoryName(String transactionCategoryName) {
		try {
			this.transactionCategoryName = transactionCategoryName;
		} catch (TransferException e) {
		}
	}

	public void setTransactionDescription(String transactionDescription) {
		try {
			this.transactionDescription = transactionDescription;
		} catch (TransferException e) {
		}
	}

	public void setTransactionId(int transactionId) {
		try {
			this.transactionId = transactionId;
		} catch (TransferException e) {
		}
	}

	public void setTransferDetailId(String transferDetailId) {
		try {
			this.transferDetailId = transferDetailId;
		} catch (TransferException e) {
		}
	}

	public void setTransferFee(CEAmount transferFee) {
		try {
			this.transferFee = transferFee;
		} catch (TransferException e) {
		}
	}

	public void setTransferSpeed(String transferSpeed) {
		try {
			this.transferSpeed = transferSpeed;
		} catch (TransferException e) {
		}
	}

	public void setTransferStatus(String transferStatus) {
		try {
			this.transferStatus = transferStatus;
		} catch (TransferException e) {
		}
	}
}
