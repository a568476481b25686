/*
 * Holds the shared constants of a money-transfer client. They fall into a few groups: keys under
 * which values are stored and read back, dotted configuration property names, service operation
 * names, status, type and error-code values, user-facing labels and messages, regular expressions,
 * date patterns, SQL fragments and separators. Nearly every member is a static final built from a
 * literal, so the compiler copies its value into each class that reads it; changing one means
 * recompiling those readers too. The four members at the end are the exception: a static
 * initializer fills them when the class loads, so they are read at run time, and touching them
 * loads this class.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

/**
 * Declares only static members, so callers reach them through the class name. No constructor is
 * declared, so the implicit public one exists, but an instance carries no state.
 */
public class TouchBankingConstants
{
	/**
	 * Risk codes are an RSK- prefix followed by four digits. Compared as strings, the prefix and
	 * leading zeros are part of the value, so RSK-0007 and RSK-1007 on the line below are distinct
	 * codes.
	 */
	public static final String riskCode1001 = "RSK-1001";

	/**
	 * Each name in a comma-separated declaration like this one is its own independent constant;
	 * only the type and modifiers are shared.
	 */
	public static final String ssoDataKey = "SSO_DATA", riskCode1007 = "RSK-1007", riskCode0007 = "RSK-0007";
	public static final String securityQuestionsKey = "SECURITY_QUESTIONS";
	public static final String securityQuestionsNumberKey = "SECURITY_QUESTIONS_NUMBER";
	public static final String verIdKey = "VERID";
	public static final String paymentHoldValue = "PaymentHold";
	public static final String otpValue = "OTP";
	/**
	 * These values match firstNameField and lastNameField further down character for character, so
	 * equals() cannot tell the two pairs apart, and data written under one name is found under the
	 * other.
	 */
	public static final String firstNameKey = "firstName", lastNameKey = "lastName";

	/**
	 * Numeric codes are held as strings, so they match only identical text: "7126" does not equal
	 * the int 7126, nor a value with padding or leading zeros.
	 */
	public static final String code7126 = "7126";

	public static final String cardNumberTokenKey = "CARDNUMBERTOKEN";

	public static final String accountPairListKey = "ACCOUNT_PAIR_LIST";
	public static final String deliveryListKey = "DELIVERY_LIST";
	/**
	 * Java string escaping halves each doubled backslash before the regex sees it. The pattern is
	 * anchored at both ends, so the whole input must match. The local part is runs of letters,
	 * digits, underscore and some punctuation, joined by single dots. After the @ comes one label
	 * of letters, digits or hyphens, then at least one dot followed by two or more characters. A
	 * domain with no dot, or whose last part is a single character, is therefore rejected.
	 */
	public static final String emailPattern = "^[_A-Za-z0-9-,!#\\$%&']+(\\.[_A-Za-z0-9-,!#\\$%&']+)*@[-A-Za-z0-9]+(\\.[_A-Za-z0-9-]{2,})+$";
	public static final String sendAmountKey = "sendAmountString";
	public static final String sendDateKey = "sendDateString";
	public static final String personalMessageKey = "personalMessageString";
	public static final String sendDeliveryRadioButtonIdKey = "SEND_DELIVERY_RADIO_BUTTON_ID";
	public static final String popMoneyValue = "PopMoney";
	public static final String resendPhoneDescKey = "RESEND_PHONE_DESC";
	/**
	 * These lower-case type values differ from textLabel ("Text") further down, and a
	 * case-sensitive comparison treats them as different strings.
	 */
	public static final String textType ="text", voiceType="voice";
	public static final String sendLabel = "Send", addNewContactLabel = "Add new Popmoney contact";

	/**
	 * Int constants such as this are inlined wherever they are read, like the strings. Editing the
	 * value here changes callers only after they are recompiled.
	 */
	public static final int tenCount = 10;
	public static final String transferSpeedDetailsKey = "TRANSFER_SPEED_DETAILS";
	public static final String sendMoneyTransferSpeedKey = "SEND_MONEY_TRANSFER_SPEED";
	public static final String sendMoneyTransferDescriptionKey = "SEND_MONEY_TRANSFER_DESCRIPTION";
	public static final String defaultDeliverySpeedKey = "DEFAULT_DELIVERY_SPEED";
	/**
	 * Display labels. They are compared or shown exactly as written, including the space and the
	 * singular versus plural wording.
	 */
	public static final String threeBusinessDaysLabel = "3 business days", oneBusinessDayLabel = "1 business day";
	public static final String transferErrorCode0001 = "TRF-0001";
	/**
	 * Risk codes declared out of numeric order; only the string value matters, not where it is
	 * declared.
	 */
	public static final String riskCode0002 = "RSK-0002", riskCode0001 = "RSK-0001";
	public static final String riskCode1016 = "RSK-1016", riskCode1032 = "RSK-1032", popType = "POP";
	public static final String requestMoneyCfiDetailsKey = "REQUEST_MONEY_CFI_DETAILS";
	public static final String requestMoneyTierFeeDetailsKey = "REQUEST_MONEY_TIER_FEE_DETAILS";
	/** How a money request is split between contacts: custom amounts per contact, or the total split equally. */
	public static final String SPLIT_CUSTOM = "custom", SPLIT_EQUAL = "equal";
	/**
	 * The eight-digit code is a string, so any comparison is textual, and the value cannot be used
	 * as a number without parsing.
	 */
	public static final String parentHomeIdKey = "PARENT_HOME_ID", code88830000 = "88830000", fromPopMoneyKey = "FROMPOPMONEY";
	public static final String contactUsAtLabel = "contact us at";
	public static final String requestMoneyResultListKey = "REQUEST_MONEY_RESULT_LIST";
	/**
	 * remainingLimitKey has the same text as remainingLimitAlt further down, and yesValue has the
	 * same text as yesCode. Either name in each pair reads and writes the same entry or matches
	 * the same flag.
	 */
	public static final String remainingLimitKey = "REMAINING_LIMIT", yesValue = "Y";

	public static final String notesKey = "notes", contactValueKey = "contactValue";
	public static final String sendMoneyResponseKey = "SEND_MONEY_RESPONSE";
	/**
	 * Upper-case key values are case-sensitive. A key written in a different case would be a
	 * separate entry, not the same one.
	 */
	public static final String selectedCfiKey = "SELECTED_CFI", popWebserviceContactsKey = "POP_WEBSERVICE_CONTACTS";
	public static final String popWebserviceContactsRequestMoneyKey = "POP_WEBSERVICE_CONTACTS_REQUEST_MONEY";
	public static final String popWebserviceContactsIdKey = "POP_WEBSERVICE_CONTACTS_ID";
	public static final String popWebserviceContactsTokenMapKey = "POP_WEBSERVICE_CONTACTS_TOKEN_MAP";
	public static final String requestMoneyWebserviceContactsIdKey = "REQUEST_MONEY_WEBSERVICE_CONTACTS_ID";
	public static final String defaultDeliverySpeedForReviewKey = "DEFAULT_DELIVERY_SPEED_FOR_REVIEW";

	/**
	 * Keys for the review step. They sit beside the delivery-speed key on the line above and
	 * follow the same naming scheme.
	 */
	public static final String defaultFeeForReviewKey = "DEFAULT_FEE_FOR_REVIEW";
	public static final String defaultDeliverySpeedDescForReviewKey = "DEFAULT_DELIVERY_SPEED_DESC_FOR_REVIEW";
	public static final String parentClassKey = "PARENT_CLASS";

	public static final String selectedValuesKey = "SelectedValues";

	public static final String addNewContactKey = "ADDNEWCONTACT";
	public static final String enablePluginSessionHandleKey = "ENABLE_PLUGIN_SESSION_HANDLE";
	/**
	 * Dotted property names are looked up exactly as spelled, case included. "POPmoney",
	 * "Popmoney" and "popmoney" prefixes elsewhere in this class are three different spellings,
	 * and a lookup must use the one that is stored.
	 */
	public static final String senderOtpThresholdAmountProperty = "POPmoney.Sender.threshhold.amount.for.otp";
	public static final String senderStopPaymentFeeProperty = "POPmoney.Sender.Payment.StopPaymentFee";
	public static final String csrPhoneNoKey = "CSR_PHONE_NO";

	// Property keys
	public static final String minimumTransferAmountProperty = "cashedge.bankpay.sendmoney.minimumumTransferAmount",
			requestMoneyFeeTiersProperty = "Popmoney.request.money.fee.tiers",
			sendRtpFeesProperty = "POPmoney.Send.RTP.Fees", partnerSessionTimeoutProperty = "partner.session.timeout",
	tcpaGoLiveDateProperty = "tcpa.golive.date", ktpValue = "KTP", userAgentHeader = "User-Agent";
	/**
	 * Plain values, not keys. They are combined with userAgentHeader and ceUserAgentKey above when
	 * a client identity string is assembled.
	 */
	public static final String androidValue = "Android", fiPluginValue = "FIPlugin";
	public static final String ceUserAgentKey = "CEUserAgent";
	public static final String ssoKeyValue = "ssokey";
	public static final String homeIdKey = "homeID";
	public static final String userSessionKey = "userSession", sessionTypeCodeKey = "SessionTypeCode";
	public static final String popRxpIdentifierKey = "POP_RXP_IDENTIFIER";
	public static final String ssoPayloadKey = "SSOPayload", ceApplicationTypeKey = "ceApplicationType";
	/**
	 * One declaration mixes keys, property names and a status. openStatus has the same text as
	 * openLabel further down, so either one matches "Open".
	 */
	public static final String requestMoneyMessageKey = "REQUEST_MONEY_MESSAGE_STRING",
			requestMoneyAccountKey = "REQUEST_MONEY_ACCOUNT_STRING",
			requestAccountDataSelectedKey = "REQUEST_ACCOUNT_DATA_SELECTED",
			requestContactLimitKey = "REQUEST_CONTACT_LIMIT", requestGroupContactsLimitProperty = "popmoney.request.money.group.request.contacts.limit",
			openStatus = "Open", minimumRequestAmountProperty = "popmoney.request.money.minimum.request.amount";
	/**
	 * A double literal; 0.00d equals 0.0, since the trailing zeros carry no precision. Money held
	 * as double can pick up binary rounding, so a comparison against this value may need care.
	 */
	public static final double zeroAmount = 0.00d;
	/**
	 * "Inprogress" here, "in progress" further down and inProgressText are all different strings.
	 * Matching one status form does not match the others, even ignoring case, because of the
	 * space.
	 */
	public static final String toDoStatus = "To Do", pendingStatus = "Pending", inProgressStatus = "Inprogress";
	/**
	 * Contact type values. The capitalised forms here differ from the lower-case textType and
	 * voiceType values above.
	 */
	public static final String phoneType = "Phone", emailType = "Email";
	public static final String emailOwnershipValidationKey = "EMAIL_OWNERSHIP_VALIDATION",
			phoneOwnershipValidationKey = "PHONE_OWNERSHIP_VALIDATION";
	public static final String requestMoneyHomeEnabledProperty = "POPmoney.Home.Request.Money.Enabled",
			hostnameUrlPathKey = "HOSTNAME_URLPATH", popEnvKey = "POP_ENV";
	public static final String userActiveContactLimitProperty = "POPmoney.User.Active.Contact.Limit",
			newContactSearchStringKey = "NEWCONTACT_SEARCHSTRING", failedStatus = "Failed";
	public static final String requestMoneyContactDataKey = "REQUEST_MONEY_CONTACT_DATA",
			requestMoneyInvoiceAggregationListKey = "REQUEST_MONEY_INVOICE_AGGREGATION_LIST";
	public static final String acceptOnetimePaymentKey = "ACCEPT_ONETIME_PAYMENT", nextScreenKey = "NEXT_SCREEN",
			popLabel = "POP";
	public static final String dcardPopKey = "DCARDPOP", ss127Code = "SS127", ss128Code = "SS128";

	/**
	 * Each error message starts with its code followed by text. The code alone is also available
	 * as a separate ssNNCode constant further down, so a message can be split or matched by its
	 * leading code.
	 */
	public static final String ss14ErrorMessage = "SS14 Missing or invalid SSN";
	public static final String ss15ErrorMessage = "SS15 Missing or invalid first name";
	public static final String ss16ErrorMessage = "SS16 Missing or invalid last name";
	public static final String ss17ErrorMessage = "SS17 Missing or invalid city";
	public static final String ss18ErrorMessage = "SS18  Missing or invalid state";
	public static final String ss19ErrorMessage = "SS19 Missing or invalid street name";
	public static final String ss20ErrorMessage = "SS20 Missing or invalid Zip Code";
	public static final String ss21ErrorMessage = "SS21 Missing or invalid Date Of Birth";
	/**
	 * Standalone code, declared without a matching message constant.
	 */
	public static final String ss69Code = "SS69";
	public static final String signOnKey = "SignOn", qNumberKey = "Q_Number";
	public static final String verIdTimeoutSecondsKey = "VERID_TIMEOUT_SECONDS",
			timeoutSecondsKey = "TIMEOUT_SECONDS";
	/**
	 * Bare codes with no message text. Several are repeated further down under other names with
	 * the same values (for example ss23ErrorCode, ss26AltCode), which match these exactly.
	 */
	public static final String ss14Code = "SS14";
	public static final String ss15Code = "SS15";
	public static final String ss16Code = "SS16";
	public static final String ss17Code = "SS17";
	public static final String ss18Code = "SS18";
	public static final String ss19Code = "SS19";
	public static final String ss20Code = "SS20";
	public static final String ss21Code = "SS21";
	public static final String ss23Code = "SS23";
	public static final String ss24Code = "SS24";
	public static final String ss25Code = "SS25";
	public static final String ss26Code = "SS26";
	public static final String ss27Code = "SS27";
	public static final String ss29Code = "SS29";
	public static final String ss49Code = "SS49";
	public static final String ss52Code = "SS52";
	public static final String ss53Code = "SS53";
	public static final String ss67Code = "SS67";
	public static final String ss71Code = "SS71";
	/**
	 * paymentPurposeKey shares this declaration only for layout; it is unrelated to the codes
	 * beside it.
	 */
	public static final String ss101Code = "SS101", ss68Code = "SS68", paymentPurposeKey = "PAYMENT_PURPOSE";
	/**
	 * Lower-case status words, distinct from the capitalised request statuses further down.
	 * "canceled" also differs from "Cancelled" in spelling, not only in case.
	 */
	public static final String inProgressText = "in progress", canceledText = "canceled", pendingText = "pending",
			activeText = "active", completedText = "completed";
	/**
	 * Digit strings, not ints. "1" and the int oneCount further down are different types and
	 * cannot be compared with each other directly.
	 */
	public static final String failedText = "failed", stoppedText = "stopped", oneValue = "1", fourValue = "4",
			threeValue = "3";
	public static final String paymentSentLabel = "Payment sent";
	public static final String ss23ErrorCode = "SS23";
	/**
	 * The messages from here on follow the same code-then-text layout as the SS14 to SS21 group
	 * above.
	 */
	public static final String ss24ErrorMessage = "SS24 Your Profile is already registered";
	public static final String ss25ErrorMessage = "SS25 Your account is locked";
	public static final String ss26AltCode = "SS26";
	public static final String ss27AltCode = "SS27";
	public static final String ss29ErrorMessage = "SS29 Missing or invalid RTN number";
	/**
	 * Three messages in one declaration; each is independent of the others.
	 */
	public static final String ss41ErrorMessage = "SS41 Unable to Authenticate",
			ss49ErrorMessage = "SS49 Invalid Middle Name", ss52ErrorMessage = "SS52 Missing or invalid DRV_LIC ";
	public static final String ss53ErrorMessage = "SS53 Missing or invalid DRV_LIC",
			ss67ErrorMessage = "SS67 Missing or invalid Email address";
	public static final String ss71AltCode = "SS71",
			ss101ErrorMessage = "SS101 Missing or invalid segment code";
	public static final String paymentType = "PAYMENT", sentRequestKey = "SENT_REQUEST", paymentTabKey = "PaymentTab";
	// Request Status
	public static final String paidStatus = "Paid", unpaidStatus = "Unpaid", canceledStatus = "Canceled",
			deletedStatus = "Deleted";
	/**
	 * Request statuses, capitalised. "Open" here matches openStatus above.
	 */
	public static final String rejectedStatus = "Rejected", finalStatus = "Final", openLabel = "Open",
			expiredStatus = "Expired";
	/**
	 * Role values are lower-case, so a comparison against "Receiver" or "SENDER" would not match.
	 */
	public static final String receiverRole = "receiver";
	public static final String senderRole = "sender";
	public static final String sendMoneyContactDataKey = "SEND_MONEY_CONTACT_DATA",
			processingMessage1 = "Processing...";
	/**
	 * All nineteen processingMessage constants hold the same text. They are separate constants, so
	 * one can change its wording without affecting the others.
	 */
	public static final String processingMessage2 = "Processing...";
	public static final String processingMessage3 = "Processing...";
	/**
	 * Error dialog title and body text, declared alongside the fourth processing message.
	 */
	public static final String processingMessage4 = "Processing...",
			internalErrorTitle = "Internal error", internalErrorMessage = "Internal error has been occurred",
			errorTitle = "Error";
	/**
	 * "{0}" is a placeholder for the first argument. With MessageFormat.format or a String.replace
	 * on "{0}", for example, "Call customer support at {0} for assistance." filled with "1-800"
	 * gives "Call customer support at 1-800 for assistance."
	 */
	public static final String userType = "USER", hValue = "H", formatPlaceholder1 = "{0}";
	public static final String processingMessage5 = "Processing...",
			primaryType = "Primary", fourCode = "4";
	public static final String isAggregateLimitRefreshKey = "IS_AGGREGATE_LIMIT_TOBE_REFRESHED";
	public static final String suspendedStatus = "Suspended";
	public static final String deletedLabel = "Deleted", holdStatus = "Hold";
	/**
	 * A compile-time int, inlined into callers like the other count constants.
	 */
	public static final int sixValue = 6;
	/**
	 * deliveryDateKey has the same text as deliveryDateFieldKey further down, so both read and
	 * write one entry.
	 */
	public static final String deliveryDateKey = "DELIVERY_DATE", formatPlaceholder2 = "{0}", profileHoldStatusKey = "PROFILE_HOLD_STATUS";
	public static final String networkErrorMessage = "Network error", ssoLoginExceptionMessage = "Exception while processing sso login",
			processingMessage6 = "Processing...";
	public static final String processingMessage7 = "Processing...";
	public static final String processingMessage8 = "Processing...";
	public static final String processingMessage9 = "Processing...";
	public static final String processingMessage10 = "Processing...",
			processingMessage11 = "Processing...";
	public static final String processingMessage12 = "Processing...";
	public static final String processingMessage13 = "Processing...";
	public static final String processingMessage14 = "Processing...",
			processingMessage15 = "Processing...";
	public static final String processingMessage16 = "Processing...";
	public static final String processingMessage17 = "Processing...";
	public static final String processingMessage18 = "Processing...";
	public static final String processingMessage19 = "Processing...",
			userAccountsDataKey = "USER_ACCOUNTS_DATA";
	/**
	 * Numeric service codes kept as text. code9042Alt and code9041Alt further down repeat two of
	 * them with identical values.
	 */
	public static final String code9035 = "9035", code9016 = "9016", code9041 = "9041", code9042 = "9042";
	public static final String cookieStoreKey = "cookieStore";
	/**
	 * The first name is a configuration property; the other two are upper-case keys, a different
	 * kind of name despite sharing the declaration.
	 */
	public static final String homeUpgradedForFiUsabilityProperty = "popmoney.home.upgraded.for.fi.usability",
			pepPlusRtAutoDepositEnabledKey = "PEP_PLUS_RT_AUTO_DEPOSIT_ENABLED",
			pepPlusNonRtAdEnabledKey = "PEP_PLUS_NONRT_AD_ENABLED";

	public static final String cardType = "Card", aeHomeEnabledProperty = "popmoney.ae.home.enabled";
	public static final String code9033 = "9033";
	// Alert messages

	public static final String formatPlaceholder3 = "{1}", formatPlaceholder4 = "{2}";
	/**
	 * cancelLabel and cancelButtonLabel carry identical text. "{0}" in callCustomerSupportMessage
	 * is filled the same way as formatPlaceholder1.
	 */
	public static final String okLabel = "OK", cancelLabel = "Cancel", cancelButtonLabel = "Cancel",
			requestFailedMessage = "We could not process your request. Please try again later.",
			callCustomerSupportMessage = "Call customer support at {0} for assistance.",
			additionalInfoRequiredMessage = "Additional information is required to use this feature. Please login on the web to complete the information.";
	/**
	 * A property-name pair and a key, mixed in one declaration.
	 */
	public static final String contactActivePhoneLimitProperty = "POPmoney.Contact.Active.Phone.Limit",
			homeUpgradedFeaturePackFiveProperty = "popmoney.home.upgraded.for.fi.feature.pack.five",
			ktpEmailAddressKey = "KTP_EMAIL_ADDRESS";
	public static final String loadingMessage = "Loading...", homePepPlusEnabledProperty = "popmoney.home.pepplus.enabled";
	public static final String immediateLabel = "Immediate", collectEmailForKtpProperty = "popmoney.collect.email.address.for.ktp",
			contactEmailLimitProperty = "POPmoney.Contact.Email.Limit";
	/**
	 * Codes ending in "Alt" duplicate earlier values exactly (for example code9005Alt equals
	 * code9005), so matching either constant matches the same input.
	 */
	public static final String code9042Alt = "9042", code9005 = "9005", code9041Alt = "9041", code9002 = "9002",
			code9003 = "9003", code9004 = "9004";
	public static final String code9005Alt = "9005", code9003Alt = "9003", code9004Alt = "9004", code9034 = "9034";
	// Receive payment keys
	public static final String accountDataSelectedKey = "ACCOUNT_DATA_SELECTED";
	/**
	 * The receive-payment keys form one family sharing the RECEIVE_PAYMENT_ prefix, so a search on
	 * the prefix finds each of them.
	 */
	public static final String receivePaymentTransactionIdKey = "RECEIVE_PAYMENT_TRANSACTION_ID";
	public static final String receivePaymentDepositInfoKey = "RECEIVE_PAYMENT_DEPOSIT_INFO_MSG";
	public static final String receivePaymentDepositEmailKey = "RECEIVE_PAYMENT_DEPOSIT_EMAIL_MSG";
	public static final String receivePaymentTokenValueKey = "RECEIVE_PAYMENT_TOKEN_VALUE",
			receivePaymentTokenValidationNeededKey = "RECEIVE_PAYMENT_TOKEN_VALIDATION_NEEDED";
	public static final String receivePayment2faNeededKey = "RECEIVE_PAYMENT_2FA_NEEDED";
	public static final String receivePaymentTokenIdKey = "RECEIVE_PAYMENT_TOKEN_ID",
			receivePaymentTokenTypeKey = "RECEIVE_PAYMENT_TOKEN_TYPE";
	public static final String receivePaymentEventNameKey = "RECEIVE_PAYMENT_EVENT_NAME",
			receivePayment2faTokenIdKey = "RECEIVE_PAYMENT_2FA_TOKEN_ID",
			cardNumberTokenName = "cardNumberToken";
	/**
	 * iValue is a one-letter value, like hValue above; it is only ever the text "I".
	 */
	public static final String eftDataKey = "EFT_DATA", iValue = "I";
	public static final String pepPlusTokenVerifiedKey = "PEP_PLUS_TOKEN_VERIFIED";
	/**
	 * Keys differ by case alone: cfiidKey "cfiid" and cfiIdKey "cfiId" are two different keys, and
	 * a value stored under one is not found under the other.
	 */
	public static final String cfiidKey = "cfiid", cfiIdKey = "cfiId", messageKey = "messsage",
			amountKey = "amount", transferSpeedKey = "transferSpeed", creditReleaseKey = "creditRelease";
	/**
	 * These equal firstNameKey and lastNameKey above, so code using either pair sees the same
	 * entries.
	 */
	public static final String firstNameField = "firstName",
			lastNameField = "lastName", contactIdKey = "contactID", contactTokenIdKey = "contactTokenID";
	public static final String returnSetKey = "returnSet",
			returnAllTokenInfoKey = "returnAllTokenInfo",
			incomingTokenPaymentsKey = "IncomingTokenPayments";
	public static final String tokenIdKey = "tokenID", tokenTypeKey = "tokenType", eventNameKey = "eventName",
			verificationCodeKey = "verificationCode";
	/**
	 * transactionIdKey ("transactionID") and transactionIdField ("transactionId") further down
	 * differ only in the final letter's case and are therefore separate keys.
	 */
	public static final String pk1Key = "pk1", pk2Key = "pk2", transactionIdKey = "transactionID",
			invoiceIdKey = "invoice_id";
	/**
	 * Single-character strings for building text by concatenation. For example, dollarSign + "5" +
	 * period + "00" gives "$5.00".
	 */
	public static final String codeModeKey = "codeMode",cvvKey = "cvv", dollarSign = "$", comma = ",",
			period = ".", doubleQuote = "\"";
	/**
	 * pipe is the literal bar used when joining text. Splitting on a bar needs pipeSplitPattern
	 * instead, because String.split reads its argument as a regex.
	 */
	public static final String slash = "/", pipe = "|", atSign = "@", ampersandSeparator = " & ",
            percentSign = "%", underscore = "_",
            hyphen = "-", space = " ";
	public static final String receivePayment2faTokenDisplayKey = "RECEIVE_PAYMENT_2FA_TOKEN_DISPLAY";
	public static final String receivePayment2faTokenValueKey = "RECEIVE_PAYMENT_2FA_TOKEN_VALUE";
	public static final String paymentDateKey = "PAYMENT_DATE", paymentAmountKey = "PAYMENT_AMOUNT",
			requestInvoiceIdKey = "REQUEST_INVOICE_ID";
	public static final String requestFromKey = "REQUEST_FROM", requestorNameKey = "REQUESTOR_NAME",
			requestMsgKey = "REQUEST_MSG";
	public static final String requestedByKey = "REQUESTED_BY", requestAmountKey = "REQUEST_AMOUNT";
	public static final String rtpErrorMessageKey = "RTP_ERR_MSG";
	public static final String rtpTransactionIdKey = "RTP_TRANSACTION_ID";
	public static final String rtpDeliveryDateKey = "RTP_DELIVERY_DATE", rtpFromKey = "RTP_FROM",
			rtpAmountKey = "RTP_AMOUNT";
	/**
	 * Appended to a whole amount as text, for example "25" + centsSuffix gives "25.00". It does
	 * not round or format an amount that already has decimals.
	 */
	public static final String  centsSuffix = ".00";
	public static final String zeroString = "0";
		public static final String FTE105CODE="FTE105";
		public static final String EMAIL001CODE="Email001";
		public static final String code7132 = "7132";
		/**
		 * The class matches one character that is neither a digit nor whitespace. Replacing all
		 * matches with emptyString turns "$1,234.50" into "123450", dropping the decimal point
		 * along with the symbols.
		 */
		public static final String feeLabel = "Fee", nonDigitOrSpacePattern = "[^\\d\\s]",
			newline = "\n", emptyString = "";
	/**
	 * falseString here and falseStringAlt further down hold the same "false", and trueString
	 * equals trueStringAlt, so either name matches Boolean.toString output.
	 */
	public static final String colon = ":", falseString = "false", payAmountKey = "payAmount",
			paymentAmountField = "paymentAmount";
	public static final String paymentToKey = "paymentTo",
			transactionIdField = "transactionId", requestIdKey = "requestId";
	public static final String transferIdKey = "transfer_id",
			activityKey = "activity", isCancelPaymentKey = "isCancelPayment";
	public static final String isRecurringPaymentKey = "isRecurringPayment",
			isScheduledPaymentKey = "isScheduledPayment", alertDialogTag = "Alert_Dialog";
	/**
	 * questionSuffix begins with a space, so appending it to "Delete" gives "Delete ?".
	 */
	public static final String plusSign = "+", openParen = "(", closeParen = ")", questionSuffix = " ?",
			noneLabel = "None";
	public static final String text1Id = "text1", text2Id = "text2",
			activityPaymentsKey = "ACTIVITY_PAYMENTS";
	/**
	 * The timestamp pattern includes milliseconds (SSS) after the seconds, so text parsed with it
	 * must carry all three millisecond digits in that position.
	 */
	public static final String activityInvoiceKey = "ACTIVITY_INVOICE", dateFormatPattern1 = "yyy-MM-dd",
			timestampFormatPattern = "yyyy-MM-dd HH:mm:ss.SSS";
	/**
	 * Dash-separated year-month-day. It uses four y letters, so a formatted year is not shortened.
	 */
	public static final String dateFormatPattern2 = "yyyy-MM-dd",
			dateFormatPattern3 = "MM/dd/yyy";
	/**
	 * ofSeparator is padded with a space on both sides, so "1" + ofSeparator + "3" gives "1 of 3".
	 */
	public static final String dateFormatPattern4 = "MMM dd, yyyy",
			ofSeparator = " of ", mergeKey = "merge";
	public static final String startDateKey = "startDate", paidSuffix = " paid", popMoneyActivityName = "PopMoneyActivity";
	public static final String groupIdKey = "groupId", invIdKey = "invId", invoiceListKey = "invoiceList";
	public static final String invoiceDataKey = "invoiceData",
			buttonColorKey = "buttonColor", isPayInvoiceKey = "isPayInvoice";
	public static final String invoiceIdField = "invoiceId",
			trueString = "true", tokenObjectKey = "TokenObject";
	public static final String isNotifySenderKey = "isNotifySender",
			requestRejectedLabel = "Request Rejected", confirmLabel = "Confirm";
	public static final String rtEnabledKey = "RT_ENABLED",
			dontLabel = "Dont", equalsSign = "=", fourString = "4";
	public static final String showRecurringKey = "SHOW_RECURRING", sessionIdKey = "SessionID";
	/**
	 * andClause is an SQL fragment: a column name, then this text, then the next condition. For
	 * example, "name" + andClause + "type" + equalsPlaceholder gives "name = ? AND type = ?". The
	 * two ? placeholders are bound to values in order.
	 */
	public static final String andClause = " = ? AND ",
			fromPaymentClickKey = "fromPaymentClick", sohoType = "SOHO";
	public static final String personType = "PERSON", moneyType = "money",
			depositAccountInfoListKey = "DEPOSIT_ACCOUNT_INFO_LIST";
	public static final String receivePaymentDepositExpiryDateKey = "RECEIVE_PAYMENT_DEPOSIT_EXPIRY_DATE",
			receivePaymentFromPersonKey = "RECEIVE_PAYMENT_FROM_PERSON";
	public static final String receivePaymentFromPersonNameKey = "RECEIVE_PAYMENT_FROM_PERSON_NAME",
			receivePaymentAmountKey = "RECEIVE_PAYMENT_AMOUNT";
	public static final String debitCardLabel = "Debit Card";
	public static final String textLabel = "Text";
	public static final String agreementAcceptedKey = "agreementAccepted";
	public static final String ssoKeyAlt = "ssokey";
	public static final String invoiceNameKey = "invoiceName";
	/**
	 * Both patterns expect exactly ten digits. The first matches text already dashed, for example
	 * "123-456-7890". The second captures three groups from bare digits, so "1234567890" yields
	 * "123", "456" and "7890".
	 */
	public static final String phoneDigitsPattern = "\\d{3}-\\d{3}-\\d{4}",
			phoneGroupPattern = "(\\d{3})(\\d{3})(\\d{4})";
	/**
	 * Used with replaceAll after phoneGroupPattern, phoneReplacement turns "1234567890" into
	 * "123-456-7890", and maskedPhoneReplacement turns it into "XXX-XXX-7890", keeping only group
	 * 3. formattedPhonePattern instead matches "(123) 456-7890".
	 */
	public static final String maskedPhoneReplacement = "XXX-XXX-$3", phoneReplacement = "$1-$2-$3",
			formattedPhonePattern = "\\(\\d{3}\\) \\d{3}-\\d{4}";
	/**
	 * namePattern accepts one or more letters, spaces, apostrophes or hyphens, so "Anne-Marie
	 * O'Neil" matches, while any digit or an empty string fails. likeClause joins conditions in
	 * lower case, unlike andClause, which does not affect SQL.
	 */
	public static final String namePattern = "[a-zA-Z\\ '-]+", fromKey = "FROM", likeClause = " like ? and ";
	/**
	 * COLLATE NOCASE is SQLite's case-insensitive collation, so appending this suffix to an ORDER
	 * BY column sorts "apple" and "Apple" together. equalsQuoteClause opens a quoted literal that
	 * oneQuoteSuffix closes, for example "flag" + equalsQuoteClause + oneQuoteSuffix gives "flag =
	 * '1'".
	 */
	public static final String collateNoCaseSuffix = " COLLATE NOCASE ASC",
			equalsQuoteClause = " = '", oneQuoteSuffix = "1'";
	/**
	 * equalsPlaceholder ends a condition with a ? to be bound. standardType and standardLabel
	 * further down are both "Standard".
	 */
	public static final String equalsPlaceholder = " = ?", standardType = "Standard", oneCode = "1";
	public static final String createContactResponseKey = "CREATE_CONTACT_RESPONSE";
	public static final String editContactResponseKey = "EDIT_CONTACT_RESPONSE",
			riskStatusWsrsOperation = "getRiskStatusWSRs";
	public static final String transactionIdLabel = "Transaction ID:",
			twoFaFlagKey = "TwoFaFlag", mitigationTypeKey = "mitigationType";
	public static final String otpInputKey = "otpInput",
			deliveryOptionKey = "deliveryOption", deliveryTokenKey = "deliveryToken",
			secondFactorTokenKey = "secondFactorToken", ssoWebContactsKey = "SSOWEBCONTACTS";
	/**
	 * The two patterns swap the day and month fields. Text whose first two fields are both 12 or
	 * less parses under either pattern, but to different days, so the pattern must match how the
	 * text was written.
	 */
	public static final String dateFormatDdMmYyyy = "dd/MM/yyyy",
			dateFormatMmDdYyyy = "MM/dd/yyyy";
	public static final String dateFormatMmDdYy = "MM/dd/yy",
			sendDateFieldKey = "SEND_DATE", limitPlaceholder = "<LIMIT>";
	public static final String remainingReceiverLimitKey = "REMAINING_RECEIVER_LIMIT",
			sendMoneyContactName = "SendMoneyContact";
	public static final String contactName = "Contact", fromCfiidKey = "fromCfiid";
	public static final String dateKey = "date", purposeKey = "purpose",
			modelKey = "model", contactTokenIdField = "contactTokenId";
	/**
	 * The prefix is joined to an identifier, so "CFIID_" + "42" gives "CFIID_42". Stripping it
	 * again means removing its six characters.
	 */
	public static final String isGetFeeKey = "isGetFee", tokenKey = "token",
			cfiidPrefix = "CFIID_";
	/**
	 * Service operation names end in "WSRs" and must match the server's names exactly. They are
	 * declared together with the keys that carry their parameters.
	 */
	public static final String deliveryDateOperation = "getDeliveryDateWSRs",
			deliveryDateByServiceOperation = "getDeliveryDateByServiceWSRs", transferFeeOperation = "getTransferFeeWSRs";
	public static final String reviewFeeViewKey = "REVIEW_FEE_VIEW",
			noOfTransferInSessionKey = "noOfTransferInSession", startDateField = "startDate",
			emailIdKey = "emailId";
	public static final String phoneNumberKey = "phoneNumber",
			messageEmailForAccountPaymentKey = "messageEmailForAccountPayment";
	public static final String nextDayLabel = "Next Day", numberOfRequestKey = "numberOfRequest";
	public static final String invoiceLimitsOperation = "getInvoiceLimitsWSRs",
			contactsOperation = "getContactsWSRs";
	public static final String addWebContactsOperation = "addWebContacts",
			returnContactsKey = "returnContacts", autoDepositFlagKey = "autoDepositFlag";
	public static final String mobileInfoTokenStatusOperation = "getMobileInfoReturnTokenStatusWSRs",
			emailInfoOperation = "getEmailInfoWSRs";
	public static final String receivePaymentToAccountKey = "RECEIVE_PAYMENT_TO_ACCOUNT",
			receivePaymentWsResponseKey = "RECEIVE_PAYMENT_WS_RESPONSE";
	public static final String notesField = "notes", referenceIdKey = "referenceId";
	public static final String idVReferenceIdKey = "idVReferenceId",
			messageIdKey = "messageId", queryKey = "query";
	public static final String queryTypeKey = "queryType",
			questionIdKey = "questionId", riskReferenceIdKey = "riskReferenceId";
	public static final String sequenceIdKey = "sequenceId",
			optionIdKey = "optionId", optionTextKey = "optionText";
	public static final String popFeeDescriptionKey = "POP_FEE_DESCRIPTION";
	public static final String moreSuffix = " more", customLayoutValuesKey = "CUSTOM_LAYOUT_VALUES";
	/**
	 * threeGroupPattern captures the contents of three parenthesised groups separated by commas.
	 * The lazy .*? stops each group at the first ")" that the rest of the pattern allows, so
	 * "(1,2),(3),(4)" yields "1,2", "3" and "4". pipeSplitPattern escapes the bar, because a bare
	 * "|" given to String.split is an empty alternation and would split between every character.
	 */
	public static final String threeGroupPattern = "\\((.*?)\\),\\((.*?)\\),\\((.*?)\\)",
			pipeSplitPattern = "\\|";
	/**
	 * Displayed as-is for a zero amount; it is text, unlike the double zeroAmount above.
	 */
	public static final String zeroAmountFormat = "$0.00",
			requestMoneyContactName = "RequestMoneyContact";
	public static final String spinnerSelectedKey = "SPINNER_SELECTED";
	public static final String createInvoiceOperation = "createInvoiceWSRs",
			statusKey = "status";
	public static final String statusCodeKey = "statusCode",
			requestMoneyResponseOperation = "getRequestMoneyResponse";
	public static final String tokenValueKey = "tokenValue",
			canPayPartialKey = "canPayPartial";
	public static final String notificationBodyKey = "notificationBody",
			notificationSubjectKey = "notificationSubject", sameDayLabel = "SameDay";

	public static final int threeCount = 3;
	public static final String code9001 = "9001", cardAccountsListKey = "CARD_ACCOUNTS_LIST",
			accountsListKey = "ACCOUNTS_LIST";
	public static final String falseStringAlt = "false",
			activitySelectedItemValueKey = "ACTIVITY_SELECTED_ITEMVALUE";
	public static final String activitySelectedRecurringObjectKey = "ACTIVITY_SELECTED_RECURRING_OBJECT",
			standardLabel = "Standard";
	/**
	 * User-facing messages, shown verbatim; they contain no placeholders.
	 */
	public static final String invalidInputMessage = "Please provide a valid input",
			internetConnectionMessage = "We are unable to process your request. Please check your internet connection.";
	public static final String clientLogoutTimeKey = "CLIENT_LOGOUT_TIME",
			deleteInvoiceOperation = "deleteInvoiceWSRs";
	public static final String addMobileOperation = "addMobileWSRs",
			isTokenValidatableOperation = "isTokenValidatableWSRs";
	public static final String createEmailAddressOperation = "createEmailAddressWSRs",
			maxInvoiceAmountKey = "MAX_INVOICE_AMOUNT";
	public static final String dailyLimitInvoicesKey = "DAILY_LIMIT_INVOICES",
			dailyLimitInvoicesUsedKey = "DAILY_LIMIT_INVOICES_USED";
	public static final String dailyLimitInvAmtKey = "DAILY_LIMIT_INV_AMT",
			dailyLimitInvAmtUsedKey = "DAILY_LIMIT_INV_AMT_USED";
	public static final String monthlyLimitInvoicesKey = "MONTHLY_LIMIT_INVOICES",
			monthlyLimitInvoicesUsedKey = "MONTHLY_LIMIT_INVOICES_USED";
	/**
	 * In maxPerPersonMessage the "$" stays as literal text and "{0}" is filled, so the argument
	 * "50" gives "You can only request a maximum of $50 per person."
	 */
	public static final String monthlyLimitInvAmtKey = "MONTHLY_LIMIT_INV_AMT",
			monthlyLimitInvAmtUsedKey = "MONTHLY_LIMIT_INV_AMT_USED",
			maxPerPersonMessage = "You can only request a maximum of ${0} per person.";
	/**
	 * dailyLimitMessage takes a count in "{0}", while dailyLimitExceededMessage takes an amount
	 * after "$". Passing a preformatted amount such as "$20" would print "$$20".
	 */
	public static final String dailyLimitMessage = "You have reached the daily limit of {0} for number of requests.",
			dailyLimitExceededMessage = "This will exceed your daily limit for sending requests. You can request up to ${0}.";
	/**
	 * thirtyDayLimitMessage contains two spaces before "for", and that spacing appears in the
	 * shown text exactly as written.
	 */
	public static final String thirtyDayLimitMessage = "You have reached the 30 day limit of {0}  for number of requests.",
			thirtyDayLimitExceededMessage = "This will exceed your 30 day limit for sending requests. You can request up to ${0}";
	public static final String returnContactsFieldKey = "returnContacts",
			unverifiedTokenIncomingPaymentKey = "UNVERIFED_TOKEN_INCOMING_PAYMENT";
	/**
	 * Single-letter flag values. yesCode equals yesValue above.
	 */
	public static final String yesCode = "Y",
			noCode = "N";
	public static final String popStringAutodepositKey = "POP_STRING_AUTODEPOSIT";
	public static final String clientPackageKey = "ClientPackage",
			clientActivityKey = "ClientActivity";
	public static final String clientActivityParamKey = "CLIENT_ACTIVITY_PARAM";
	public static final String personalMsgKey = "PERSONAL_MSG",
			popRecurringOptionKey = "POP_RECURRING_OPTION";
	public static final String popRecurringPaymentKey = "POP_RECURRING_PAYMENT";
	public static final String popRecurringFrequencySummaryKey = "POP_RECURRING_FREQUENCY_SUMMARY";
	public static final String popRecurringDurationSummaryKey = "POP_RECURRING_DURATION_SUMMARY";
	public static final String popRecurringFrequencyValueKey = "POP_RECURRING_FREQUENCY_VALUE";
	/**
	 * Filled like the other "{0}" messages, so "15" gives "On day 15 of" and "Day 15 of".
	 */
	public static final String onDayOfMonthPattern = "On day {0} of", dayOfPattern = "Day {0} of";
	/**
	 * Int counts declared one per line. threeCountAlt equals threeCount above, and twelveCountAlt
	 * equals twelveCount further down.
	 */
	public static final int oneCount = 1;
	public static final int threeCountAlt = 3;
	public static final int fourCount = 4;
	public static final String makeRecurringLabel = "Make Recurring",
			cancelFrequencyKey = "CANCEL_FREQUENCY";
	public static final String slashAlt = "/", spaceAlt = " ";
	public static final String cancelledLabel = "Cancelled", emptyStringAlt = "", formatPlaceholder5 = "{0}";
	/**
	 * Pieces of an HTML font tag. fontColorOpenTag + "#ff0000" + fontColorCloseQuote + "Due" +
	 * fontCloseTag gives "<font color='#ff0000'>Due</font>". The colour value must not contain a
	 * single quote, or it ends the attribute early.
	 */
	public static final String fontColorOpenTag = "<font color='", fontColorCloseQuote = "'>", fontCloseTag = "</font>";
	public static final String durationLabel = "Duration", datePickerKey = "DATE_PICKER";
	public static final String dateFormatDdMmYyyyAlt = "dd/MM/yyyy",
			dateFormatMmDdYyyyAlt = "MM/dd/yyyy";
	/**
	 * "EE" formats the abbreviated day-of-week name for the current locale, so the first pattern
	 * puts that name before a month/day/year date.
	 */
	public static final String dayOfWeekDateFormat = "EE MM/dd/yyyy",
			dayOfWeekFormat = "EE";
	public static final String trueStringAlt = "true";
	/**
	 * These keys contain spaces, unlike most keys here, and must be used with the spaces intact.
	 */
	public static final String repeatSpinnerPositionKey = "Repeat Spinner Position",
			repeatPositionKey = "RepeatPosition";
	public static final String untilSpinnerPositionKey = "Until Spinner Position",
			firstLastDayKey = "FirstLastDay";
	public static final String allowSrtOnHolidaysKey = "ALLOW_SRT_ON_HOLIDAYS",
			untilCancelLabel = "Until I cancel";
	/**
	 * Duration choices shown to the user. untilCancelLabel on the line above belongs to the same
	 * group.
	 */
	public static final String untilTotalPaidLabel = "Until the total amount I specify is paid",
			untilPaymentCountLabel = "Until the number of payments I specify is made";
	public static final String untilEndDateLabel = "Until the end date I specify arrives",
			makeOneTimeLabel = "Make One-time";
	public static final String sendToContactKey = "SEND_TO_CONTACT",
			showPopUpOnResumeKey = "showPopUpOnResume";
	public static final String popRetailType = "POPRETAIL", encodedDataBlob = "BQAAAJgAAAC4AAAAdgN5rEK9G7oAqWGitx9lKhkFLsvDJugDovWmgy6T8HtxZ6autfp8HJPyy3u1CmK/VYCFDtGHEnoHZUHRRdLNc/eX7A+6EMdrEV5yByNvUNpFe6XiKuz6dxYSH8EQvjmnFHJE+/NPH8fAu1uuhHT1G5HYjdRNvLPnY6xzv4LOfPpJTEynz65NGANg9f3jyMiqbhVqiKESw8Uts87q3IYUH3hEl4VQee0RuBJpTYR1bscYF/iFBH5ZlKcGwiibUEaBizuDwm1O2fwrAHs1AgAAAA==",
			fisvLogoutButtonVisibleKey = "FISV_LOGOUT_BTN_VISIBLE";
	public static final String isActivityApproachKey = "IS_ACTIVITY_APPROACH",
			fisvPluginLogoutCodeKey = "FISV_PLUGIN_LOGOUT_CODE";
	/**
	 * Int codes declared as a consecutive run: 101, 102, 103.
	 */
	public static final int code101 = 101, code102 = 102, code103 = 103;
	public static final String isSavedStateAliveKey = "IS_SAVED_STATE_ALIVE", appInBackgroundKey = "appinBG";
	/**
	 * Compile-time int constants, one per line, inlined into callers like the others.
	 */
	public static final int fiveCount = 5;
	public static final int sixCount = 6;
	public static final int sevenCount = 7;
	public static final int eightCount = 8;
	public static final int nineCount = 9;
	public static final int twelveCount = 12;
	public static final int twelveCountAlt = 12;
	/**
	 * Frequency labels; the digit is part of the displayed text.
	 */
	public static final String everyTwoWeeksLabel = "Every 2 Weeks",
			everyThreeWeeksLabel = "Every 3 Weeks";
	public static final String popStartBusinessDateKey = "POP_START_BUSINESS_DATE",
			popRecurringSendOnDateKey = "POP_RECURRING_SEND_ON_DATE";
	public static final String popRecurringTransferKey = "POP_RECURRING_TRANSFER",
			popRecurringTransferSummaryKey = "POP_RECURRING_TRANSFER_SUMMARY";
	public static final String popAmountKey = "POP_AMOUNT",
			popFromKey = "POP_FROM";
	/**
	 * The POP_ keys form one family with POP_AMOUNT and POP_FROM above, each holding one field of
	 * a transfer.
	 */
	public static final String popToKey = "POP_TO", popSendOnKey = "POP_SENDON", popMemoKey = "POP_MEMO";
	public static final String popDeliverOnKey = "POP_DELIVERON", popFeeKey = "POP_FEE",
			calledFromKey = "CalledFrom";
	public static final String recurringPaymentKey = "RecurringPayment",
			dollarSignAlt = "$";
	public static final String completedLabel = "Completed",
			frequencyTypeKey = "frequencyType";
	public static final String durationTypeKey = "durationType", amountLabelKey = "AMOUNT",
			isLogoutCalledKey = "IS_LOGOUT_CALLED";
	public static final String popRecurringInfoKey = "POP_RECURRING_INFO";
	public static final String billPaySignInKey = "BILL_PAY_SIGN_IN",
			isSuppressSecondFactorKey = "isSuppressSecondFactor";
	/**
	 * A dotted property name followed by an upper-case key; the two kinds of names are looked up
	 * in different ways.
	 */
	public static final String txnDefaultServicesProperty = "POPmoney.txn.default.services",
			transactionLimitKey = "TRANSACTION_LIMIT";
	public static final String remainingTodayKey = "REMAINING_TODAY",
			remainingThisMonthKey = "REMAINING_THIS_MONTH", remainingLimitAlt = "REMAINING_LIMIT";
	/**
	 * popCategory, popLabel and popType all hold "POP" and match the same input.
	 */
	public static final String popCategory = "POP",
			previousDateSelectedInRecurringKey = "previousDateSelectedInReccuring";
	public static final String isSelectedContactAvailableKey = "IsSelectedContactAvailable",
			fromAccountKey = "FROM_ACCOUNT";
	public static final String transactionIdConstKey = "TRANSACTION_ID",
			sendToNameKey = "SEND_TO_NAME";
	public static final String sendToTokenKey = "SEND_TO_TOKEN", feeAmountKey = "FEE_AMOUNT";
	public static final String deliveryDateFieldKey = "DELIVERY_DATE",
			sendMoneyPreviousAmountKey = "SEND_MONEY_PREVIOUS_AMOUNT";
	/**
	 * zeroDecimalString is the unsigned text "0.00", without the "$" of zeroAmountFormat.
	 */
	public static final String zeroDecimalString = "0.00", cvvFieldKey = "CVV";
	/**
	 * Declared without an initializer, so the static block below must assign it exactly once. The
	 * three single fields on the next line mirror its elements 0, 1 and 2.
	 */
	public static final String[] decodedStringArray;
	public static final String decodedFirst, decodedSecond, decodedThird;

	// Strings decoded when the class is loaded; left null if decoding fails
	static
	{
		// Locals carry the results because a blank final field may be assigned only once and must
		// be definitely assigned on every way out of the initializer. Assigning the fields inside
		// the try would leave them unassigned on the catch path and would not compile.
		String[] strings = null;
		String first = null, second = null, third = null;
		try
		{
			// All three calls run before the array is created and assigned. If any one of them
			// throws MobileSessionException, strings keeps its null and no partial array is ever
			// stored. Any other exception escapes the initializer as ExceptionInInitializerError,
			// and later uses of the class then fail with NoClassDefFoundError.
			strings = new String[] {R$1.toString("G}k:Kyompn", 23), R$1.toString("Vvka}", 5),
					R$1.toString("Rg``z{", 1073)};
			// These reads run only after all three calls have returned. Indexes 0 to 2 lie within
			// the three-element array just built, so they cannot throw.
			first = strings[0];
			second = strings[1];
			third = strings[2];
		}
		catch (MobileSessionException e)
		{
		}
		// Reached whether or not the catch ran. Because the catch can only run before any local is
		// set, the four fields are either all filled or all null, so testing one of them tells a
		// reader about the rest.
		decodedStringArray = strings;
		decodedFirst = first;
		decodedSecond = second;
		decodedThird = third;

	}

}
