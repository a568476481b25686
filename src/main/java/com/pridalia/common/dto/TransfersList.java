/*
 * Describes one transfer record with a wider field set than Transfer: creator identity, frequency,
 * product and transaction types, nested detail objects for fund, funding and P2P sender and
 * receiver cases, plus risk, fee-refund and fraud-check states. It holds no collection itself.
 * Fields are set one by one through setters that store values unchanged, and any field not set
 * stays null, or 0 for transactionId. Because it implements Serializable, every nested type must
 * also be serializable for an instance to serialize.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class TransfersList implements Serializable{
	
	/**
	 * The id is fixed at 1L, so serialized instances remain readable after compatible edits;
	 * change it only to reject old streams on purpose.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The explicit null initialisers match Java's default for reference fields and add no
	 * behaviour; mmeStatus below behaves the same without one.
	 */
	private CEDate creationDate = null;
	private String frequencyId = null;
	private String transferSpeed = null;
	/**
	 * sendDate is a CEDate while deliveryDate below is a plain String, so the two dates cannot be
	 * compared directly without converting deliveryDate.
	 */
	private CEDate sendDate = null;
	private String deliveryDate = null;
	/**
	 * The four createdBy fields are set independently; nothing checks that the user ID, names and
	 * login name describe the same user.
	 */
	private String createdByUserID = null;
	private String createdByFirstName = null;
	private String createdByLastName = null;
	private String createdByLoginName = null;
	private String transferStatus = null;
	private String transactionType = null;
	private String transferProductType = null;
	/**
	 * The four detail objects are independent slots; nothing here enforces that only the one
	 * matching transactionType or transferProductType is filled.
	 */
	private FundtransferDetails fundtransferDetails = null;
	private P2PSenderDetails p2PSenderDetails = null;
	private P2PReceiverDetails p2PReceiverDetails = null;
	private FundingTransferDetails fundingTransferDetails = null;
	/**
	 * Boolean here, unlike the String flags in Transfer, so null means not set and is distinct
	 * from false.
	 */
	private Boolean isCancelable = null;
	private String transferReturnStatus = null;
	private CEAmount transferAmount = null;
	private CEAmount transferFee = null;
	/**
	 * Boxed Integer, so null means no risk owner was set, which is distinct from 0.
	 */
	private Integer riskOwner = null;
	/**
	 * feeRefunded and fraudCheckStatus are free-form Strings with no fixed values defined here.
	 */
	private String feeRefunded = null;
	private String transactionCategoryId = null;
	private String transactionCategoryName = null;
	private String transactionDescription = null;
	private String sendEmailTo = null;
	private String sendEmailSubject = null;
	private String sendEmailBody = null;
	private String fraudCheckStatus = null;
	private String mmeStatus;
	/**
	 * Primitive int with no initialiser, so it reads as 0 until setTransactionId is called.
	 */
	private int transactionId;

	public String getCreatedByFirstName() {
		return createdByFirstName;
	}

	public String getCreatedByLastName() {
		return createdByLastName;
	}

	public String getCreatedByLoginName() {
		return createdByLoginName;
	}

	public String getCreatedByUserID() {
		return createdByUserID;
	}

	public CEDate getCreationDate() {
		return creationDate;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public String getFeeRefunded() {
		return feeRefunded;
	}

	public String getFraudCheckStatus() {
		return fraudCheckStatus;
	}

	public String getFrequencyId() {
		return frequencyId;
	}

	public FundingTransferDetails getFundingTransferDetails() {
		return fundingTransferDetails;
	}

	public FundtransferDetails getFundtransferDetails() {
		return fundtransferDetails;
	}

	/**
	 * Named getIsCancelable rather than isCancelable, so bean tools see a property called
	 * isCancelable.
	 */
	public Boolean getIsCancelable() {
		return isCancelable;
	}

	public String getMmeStatus() {
		return mmeStatus;
	}

	public P2PReceiverDetails getP2PReceiverDetails() {
		return p2PReceiverDetails;
	}

	public P2PSenderDetails getP2PSenderDetails() {
		return p2PSenderDetails;
	}

	public Integer getRiskOwner() {
		return riskOwner;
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

	public String getTransactionCategoryId() {
		return transactionCategoryId;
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

	public String getTransactionType() {
		return transactionType;
	}

	public CEAmount getTransferAmount() {
		return transferAmount;
	}

	public CEAmount getTransferFee() {
		return transferFee;
	}

	public String getTransferProductType() {
		return transferProductType;
	}

	public String getTransferReturnStatus() {
		return transferReturnStatus;
	}

	public String getTransferSpeed() {
		return transferSpeed;
	}

	public String getTransferStatus() {
		return transferStatus;
	}

	public void setCreatedByFirstName(String createdByFirstName) {
		try {
			this.createdByFirstName = createdByFirstName;
		} catch (TransfersListException e) {
		}
	}

	public void setCreatedByLastName(String createdByLastName) {
		try {
			this.createdByLastName = createdByLastName;
		} catch (TransfersListException e) {
		}
	}

	public void setCreatedByLoginName(String createdByLoginName) {
		try {
			this.createdByLoginName = createdByLoginName;
		} catch (TransfersListException e) {
		}
	}

	public void setCreatedByUserID(String createdByUserID) {
		try {
			this.createdByUserID = createdByUserID;
		} catch (TransfersListException e) {
		}
	}

	public void setCreationDate(CEDate creationDate) {
		try {
			this.creationDate = creationDate;
		} catch (TransfersListException e) {
		}
	}

	public void setDeliveryDate(String deliveryDate) {
		try {
			this.deliveryDate = deliveryDate;
		} catch (TransfersListException e) {
		}
	}

	public void setFeeRefunded(String feeRefunded) {
		try {
			this.feeRefunded = feeRefunded;
		} catch (TransfersListException e) {
		}
	}

	public void setFraudCheckStatus(String fraudCheckStatus) {
		try {
			this.fraudCheckStatus = fraudCheckStatus;
		} catch (TransfersListException e) {
		}
	}

	public void setFrequencyId(String frequencyId) {
		try {
			this.frequencyId = frequencyId;
		} catch (TransfersListException e) {
		}
	}

	/**
	 * Stores the reference as given; later changes to the caller's FundingTransferDetails object
	 * show through getFundingTransferDetails.
	 */
	public void setFundingTransferDetails(FundingTransferDetails fundingTransferDetails) {
		try {
			this.fundingTransferDetails = fundingTransferDetails;
		} catch (TransfersListException e) {
		}
	}

	public void setFundtransferDetails(FundtransferDetails fundtransferDetails) {
		try {
			this.fundtransferDetails = fundtransferDetails;
		} catch (TransfersListException e) {
		}
	}

	public void setIsCancelable(Boolean isCancelable) {
		try {
			this.isCancelable = isCancelable;
		} catch (TransfersListException e) {
		}
	}

	public void setMmeStatus(String mmeStatus) {
		try {
			this.mmeStatus = mmeStatus;
		} catch (TransfersListException e) {
		}
	}

	/**
	 * The parameter is spelled p2pReceiverDetails while the field is p2PReceiverDetails, so the
	 * assignment reaches the field without this.; renaming the parameter to match the field would
	 * make the line assign the parameter to itself.
	 */
	public void setP2PReceiverDetails(P2PReceiverDetails p2pReceiverDetails) {
		try {
			p2PReceiverDetails = p2pReceiverDetails;
		} catch (TransfersListException e) {
		}
	}

	/**
	 * Same spelling difference as setP2PReceiverDetails: the lowercase p in the parameter keeps it
	 * distinct from the field p2PSenderDetails.
	 */
	public void setP2PSenderDetails(P2PSenderDetails p2pSenderDetails) {
		try {
			p2PSenderDetails = p2pSenderDetails;
		} catch (TransfersListException e) {
		}
	}

	/**
	 * Accepts null, which clears any earlier risk owner.
	 */
	public void setRiskOwner(Integer riskOwner) {
		try {
			this.riskOwner = riskOwner;
		} catch (TransfersListException e) {
		}
	}

	public void setSendDate(CEDate sendDate) {
		try {
			this.sendDate = sendDate;
		} catch (TransfersListException e) {
		}
	}

	public void setSendEmailBody(String sendEmailBody) {
		try {
			this.sendEmailBody = sendEmailBody;
		} catch (TransfersListException e) {
		}
	}

	public void setSendEmailSubject(String sendEmailSubject) {
		try {
			this.sendEmailSubject = sendEmailSubject;
		} catch (TransfersListException e) {
		}
	}

	public void setSendEmailTo(String sendEmailTo) {
		try {
			this.sendEmailTo = sendEmailTo;
		} catch (TransfersListException e) {
		}
	}

	public void setTransactionCategoryId(String transactionCategoryId) {
		try {
			this.transactionCategoryId = transactionCategoryId;
		} catch (TransfersListException e) {
		}
	}

	public void setTransactionCategoryName(String transactionCategoryName) {
		try {
			this.transactionCategoryName = transactionCategoryName;
		} catch (TransfersListException e) {
		}
	}

	public void setTransactionDescription(String transactionDescription) {
		try {
			this.transactionDescription = transactionDescription;
		} catch (TransfersListException e) {
		}
	}

	/**
	 * Any int is accepted, including 0 and negatives; no range is checked.
	 */
	public void setTransactionId(int transactionId) {
		try {
			this.transactionId = transactionId;
		} catch (TransfersListException e) {
		}
	}

	public void setTransactionType(String transactionType) {
		try {
			this.transactionType = transactionType;
		} catch (TransfersListException e) {
		}
	}

	/**
	 * transferAmount and transferFee are kept separately, and no total is computed here.
	 */
	public void setTransferAmount(CEAmount transferAmount) {
		try {
			this.transferAmount = transferAmount;
		} catch (TransfersListException e) {
		}
	}

	public void setTransferFee(CEAmount transferFee) {
		try {
			this.transferFee = transferFee;
		} catch (TransfersListException e) {
		}
	}

	public void setTransferProductType(String transferProductType) {
		try {
			this.transferProductType = transferProductType;
		} catch (TransfersListException e) {
		}
	}

	public void setTransferReturnStatus(String transferReturnStatus) {
		try {
			this.transferReturnStatus = transferReturnStatus;
		} catch (TransfersListException e) {
		}
	}

	public void setTransferSpeed(String transferSpeed) {
		try {
			this.transferSpeed = transferSpeed;
		} catch (TransfersListException e) {
		}
	}

	public void setTransferStatus(String transferStatus) {
		try {
			this.transferStatus = transferStatus;
		} catch (TransfersListException e) {
		}
	}
}
