/*
 * Holds string constants for the mobile web service. These are the base URL, path fragments to
 * append to it, result codes returned by the service, and user-facing error texts.
 */
package com.pridalia.touchbanking;

/**
 * The Class ServiceEndpoints.
 */
public class ServiceEndpoints {
	
	/** The Constant Service Base URL. */
	public static final String ServiceBaseUrl          	= "https://service.example/mobilewebservice";
	
	/**
	 * Result codes are strings, so compare them with equals rather than numerically.
	 */
	public static final String resultCode7126 			= "7126";
	public static final String resultCode7118 			= "7118";
	public static final String resultCode7128 			= "7128";
	public static final String resultCode7124 			= "7124";
	public static final String resultCode7125 			= "7125";
	public static final String resultCode7127 			= "7127";
	public static final String resultCode7129 			= "7129";
	/**
	 * Paths begin with a slash and are meant to follow ServiceBaseUrl directly.
	 */
	public static final String mobilePath 				= "/mobile";
	public static final String emailPath 				= "/email";
	public static final String userMobileInfoPath 		= "/userService/mobileInfo";
	/**
	 * userEmailInfoPath and emailInfoServicePath hold the same value.
	 */
	public static final String userEmailInfoPath 		= "/userService/emailInfo";
	public static final String recipientStatusPath 		= "/metaDataService/getRecipientStatus";
	public static final String ssoKeyPath 				= "/metaDataService/processSSOKey";
	public static final String deliveryDateFeePath 		= "/transferService/getDeliveryDateAndFee";
	public static final String sendMoneyPath 			= "/sendMoney";
	public static final String continueRiskMitigationPath = "/transferService/continueTransferRiskMitigation";
	/**
	 * A path ending in "?" expects query parameters to be appended directly after it.
	 */
	public static final String accountsPath 			= "/accounts?";
	public static final String receivePaymentPath 		= "/receivePayment";
	public static final String sendCodePath 			= "/riskService/sendCETokenValidationCode";
	public static final String validateEmailOrPhonePath = "/riskService/validateEmailOrPhone";
	public static final String emptyPath 				= "";
	public static final String requestMoneyPath 		= "/requestMoney";
	public static final String profileDataPath 			= "/profileData";
	public static final String payRequestPath 			= "/payRequest";
	public static final String signOffPath 				= "/signOff";
	public static final String emailInfoServicePath 	= "/userService/emailInfo";
	public static final String rejectOrDeletePath 		= "/rejectOrDeleteRequest";
	public static final String activityPath 			= "/activity?";
	/**
	 * A path ending in "/" expects an identifier segment to follow.
	 */
	public static final String nextRecurringTransferPath = "/transferService/nextTransferInRecurringTransfer/";
	public static final String cancelImmediateTransferPath = "/transferService/cancelImmediateTransfer?";
	public static final String stopPaymentPath 			= "/transferService/StopPayment?";
	public static final String scheduledTransferPath 	= "/scheduledTransfer/";
	public static final String deleteInvoicePath 		= "/deleteInvoice?";

	/**
	 * The two messages differ only in their opening word.
	 */
	public static final String genericErrorMessage		= "We could not process your request. Please try again later.";
	public static final String errorMessage				= "Sorry we could not process your request. Please try again later.";
	public static final String zeroValue				= "0";
	public static final String resultCode7117			= "7117";
}
