/*
 * Holds constant strings for building service request URLs. Each path begins with a slash, so it
 * can be appended directly to baseUrl. One constant is an error message, not a path.
 */
package com.pridalia.touchbanking;

public class ServiceUrls {

	public static final String baseUrl = "https://qa.ft.bankservice.example/mobilewebservice";

	public static final String processSsoKeyPath = "/metaDataService/processSSOKey";
	public static final String deliveryDateAndFeePath = "/transferService/getDeliveryDateAndFee";
	/**
	 * Ends with '?', so any text appended directly after it forms the query string.
	 */
	public static final String accountsPath = "/accounts?";
	public static final String sendMoneyPath = "/sendMoney";
	public static final String addAccountPath = "/accountService/addAccount";
	/**
	 * A fixed message string, not a path, kept with the URL constants.
	 */
	public static final String internalErrorMessage = "Internal Error Occured";
	public static final String sendCeTokenValidationCodePath = "/riskService/sendCETokenValidationCode";
	public static final String validateEmailOrPhonePath = "/riskService/validateEmailOrPhone";
	public static final String activityPath = "/activity?";
	public static final String profileDataPath = "/profileData";
	/**
	 * Ends with '/', so an appended value becomes the next path segment.
	 */
	public static final String scheduledTransferPath = "/scheduledTransfer/";
	public static final String nextRecurringTransferPath = "/transferService/nextTransferInRecurringTransfer/";
	/**
	 * Ends with '?', like accountsPath, so parameters appended to it form the query string.
	 */
	public static final String cancelImmediateTransferPath = "/transferService/cancelImmediateTransfer?";
	public static final String emailInfoPath = "/userService/emailInfo";
	public static final String updateAgreementVersionPath = "/userService/updateAgreementVersion";
	public static final String termsAndConditionsPath = "/Agreements/TermsAndConditions";
	public static final String continueTransferRiskMitigationPath = "/transferService/continueTransferRiskMitigation";
	public static final String mobilePath = "/mobile";
	public static final String mobileInfoPath = "/userService/mobileInfo";
	public static final String updateCePropertiesPath = "/metaDataService/updateCEProperties";
	public static final String signOffPath = "/signOff";
	public static final String addCardPath = "/services/addcard";
	public static final String initiateTrialDepositForCardPath = "/accountService/initiateTrialDepositForCard";
}
