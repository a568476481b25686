/*
 * Collects the plugin's string and integer literals as public static final fields so other classes
 * can share one spelling of each: map and setting keys, request parameter names, on-screen labels
 * and messages, status and error code strings, service method names, date patterns and small
 * numbers. The class has no methods and no mutable state. Every field is a compile-time constant,
 * so javac copies its value into each class that reads it, and a changed value only takes effect
 * once those readers are recompiled. Several names share one value, and several values differ only
 * in letter case.
 */
package com.pridalia.touchbanking;

public class TransferNowConstants {

    //Server Constants
    public static final String hostnameUrlPath = "HOSTNAME_URLPATH";

    //UI Labels
    public static final String cancelLabel = "I cancel";
    /**
     * These labels are display text. Any comparison against them must match the whole string
     * exactly, including the '#' sign in the transfer-count label.
     */
    public static final String specifiedAmountLabel = "Specified amount";
    public static final String specifiedTransferCountLabel = "Specified # of transfers";
    public static final String specifiedDateLabel = "Specified date";
    public static final String makeOneTimeLabel = "Make one-time";

    //Hashmap Keys
    public static final String recurringOptionKey = "TN_RECURRING_OPTION";
    public static final String recurringPaymentKey = "TN_RECURRING_PAYMENT";
    /**
     * This key and the next begin with 'Tn_' in mixed case, while their neighbours begin with
     * 'TN_'. Map keys compare with equals, which is case-sensitive, so the exact spelling here
     * must be reused.
     */
    public static final String recurringFrequencySummaryKey = "Tn_RECURRING_FREQUENCY_SUMMARY";
    public static final String recurringDurationSummaryKey = "Tn_RECURRING_DURATION_SUMMARY";
    public static final String recurringFrequencyValueKey = "TN_RECURRING_FREQUENCY_VALUE";
    /**
     * Holds the String '2', not an int, and compares equal to twoOption and twoChoice, which hold
     * the same text.
     */
    public static final String two = "2";

    /**
     * The value includes the parentheses and the word Instant, so a match needs the full text, not
     * just 'Today'.
     */
    public static final String todayInstantLabel = "Today (Instant)";
    public static final String threeBusinessDaysLabel = "3 business days";
    public static final String oneBusinessDayLabel = "1 business day";
    public static final String samedayLabel = "Sameday";
    public static final String realTimeLabel = "RealTime";
    public static final String transferDescriptionKey = "TN_TRANSFER_DESCRIPTION";
    public static final String transferCreditReleaseKey = "TN_TRANSFER_CREDIT_RELEASE";
    public static final String successFlagKey = "SUCCESS_FLAG";
    public static final String successReferenceIdKey = "SUCCESS_REFERENCE_ID";
    public static final String failureReferenceIdKey = "FAILURE_REFERENCE_ID";
    /**
     * Uses java.text.MessageFormat placeholder syntax. MessageFormat.format with one argument puts
     * that argument where {0} stands; with no argument, the {0} text is left in the output as
     * written.
     */
    public static final String callForAssistanceMessage = "Please call {0} for assistance.";
    public static final String csrPhoneNoKey = "CSR_PHONE_NO";
    public static final String csrServiceEmailKey = "CSR_SERVICE_EMAIL";

    public static final String allowSrtOnHolidaysKey = "ALLOW_SRT_ON_HOLIDAYS";
    public static final String emailVerificationEnabledKey = "email.verification.enabled";
    public static final String tnPrefix = "TN";
    /**
     * Standard HTTP header name. HTTP treats header names without regard to case, unlike the
     * case-sensitive map keys in this class.
     */
    public static final String userAgentHeader = "User-Agent";
    public static final String androidValue = "Android";
    public static final String ceUserAgentValue = "CEUserAgent";
    public static final String fiPluginName = "FIPlugin";
    /**
     * This key and the two below spell their first dotted segment with different capitalization. A
     * case-sensitive lookup treats each spelling as a separate key, so each must be used exactly
     * as written.
     */
    public static final String otpPhoneEnabledKey = "POPMoney.TN.OTP.PHONE.ENABLED";
    public static final String redirectUrlKey = "transfernow.mobile.web.ui.redirect.url";
    public static final String otpPhonePageVisitedKey = "Popmoney.TN.OTP.phone.page.visited";
    public static final String senderPhoneAdditionLimitKey = "POPmoney.Sender.Phone.Addtion.Limit";
    public static final String businessExternalAccountEnabledKey = "BUSINESS_ACCOUNTS_ENABLED_EXTERNAL_ACCOUNT";
    /**
     * Same text as allowTransferToUnverifiedFlagKey below, so either constant yields the same key.
     */
    public static final String allowTransferToUnverifiedKey = "IS_ALLOW_TXFR_TO_UNVERIFIED";
    /**
     * Shorter than networkConnectionErrorMessage and not equal to it, so the two cannot be swapped
     * in a comparison.
     */
    public static final String networkErrorMessage = "Network error";
    public static final String textType = "text";
    public static final String voiceType = "voice";
    public static final String sendLabel = "Send";
    public static final String otpResponseKey = "OTP_RESPONSE";
    /**
     * Declared int, unlike the string-valued fields around it; it equals intSix.
     */
    public static final int sixValue = 6;
    /**
     * The status strings differ in capitalization: 'pass' and 'denied' are lower case, while
     * 'Fail' starts with a capital. An equals check against a returned value must match that exact
     * case.
     */
    public static final String passStatus = "pass";
    public static final String failStatus = "Fail";
    public static final String deniedStatus = "denied";
    public static final String notAvailableStatus = "NotAvailable";
    public static final String externalAccountsExceededKey = "NO_OF_EXTERNAL_ACCOUNTS_EXCEEDED";

    public static final String otpLabel = "OTP";
    public static final String primaryEmailKey = "TN_PRIMARY_EMAIL";

    public static final String ceUserIdKey = "TN_CE_USER_ID";
    public static final String primaryLabel = "Primary";
    public static final String emailLabel = "Email";

    public static final String emailTokenIdKey = "TN_EMAIL_TOKEN_ID";
    public static final String emailOwnershipValidationKey = "EMAIL_OWNERSHIP_VALIDATION";

    /**
     * one, defaultOne, oneOption, oneChoice, oneSuffix, oneFlag, oneDefault and oneState all hold
     * the String '1' and compare equal to each other.
     */
    public static final String one = "1";
    public static final String defaultOne = "1";
    public static final String startBusinessDateKey = "TN_START_BUSINESS_DATE";
    public static final String recurringSendOnDateKey = "TN_RECURRING_SEND_ON_DATE";
    public static final String recurringTransferKey = "TN_RECURRING_TRANSFER";
    public static final String recurringTransferSummaryKey = "TN_RECURRING_TRANSFER_SUMMARY";
    public static final String transactionIdKey = "TRANSACTION_ID";
    /**
     * Error codes are kept as text with their letter prefix and hyphen, so a comparison must
     * include 'TRF-' or 'RSK-' and not just the digits.
     */
    public static final String trfErrorCode0001 = "TRF-0001";
    public static final String riskErrorCode0002 = "RSK-0002";
    public static final String riskErrorCode0003 = "RSK-0003";
    public static final String riskErrorCode0001 = "RSK-0001";
    public static final String riskErrorCode1016 = "RSK-1016";
    public static final String riskErrorCode1032 = "RSK-1032";
    /**
     * Numeric codes are still Strings, so they compare as text. A leading zero or a stray space
     * would make an otherwise equal code unequal.
     */
    public static final String errorCode7126 = "7126";
    public static final String riskErrorCode1001 = "RSK-1001";
    public static final String riskErrorCode1007 = "RSK-1007";
    public static final String securityQuestionsKey = "SECURITY_QUESTIONS";
    public static final String securityQuestionsNumberKey = "SECURITY_QUESTIONS_NUMBER";
    public static final String verIdKey = "VERID";
    public static final String paymentHoldStatus = "PaymentHold";
    public static final String tcPathKey = "TC_PATH";
    public static final String errorCode9004 = "9004";
    /**
     * Carries a 'REST_' prefix with an underscore, unlike the hyphenated RSK codes.
     */
    public static final String restErrorCode5004 = "REST_5004";
    public static final String fteCode01 = "FTE01";
    public static final String fteCode250 = "FTE250";
    public static final String ssCode14 = "SS14";
    public static final String ssCode15 = "SS15";
    public static final String ssCode16 = "SS16";
    public static final String ssCode17 = "SS17";
    public static final String ssCode18 = "SS18";
    public static final String ssCode19 = "SS19";
    public static final String errorCode9003 = "9003";
    public static final String errorCode5092 = "5092";
    /**
     * zeroValue, zeroOption, zeroString, zeroChoice, zeroFlag, zeroStatus, zeroState and
     * zeroDefault all hold the String '0'. zeroDecimal holds different text.
     */
    public static final String zeroValue = "0";
    /**
     * cfiIdKey, cfiIdLowerKey and cfiIdParamKey share the value 'cfiid'. cfiIdCamelKey ('cfiId')
     * and cfiIdTitleKey ('Cfiid') differ only in case, so a case-sensitive lookup treats them as
     * different names.
     */
    public static final String cfiIdKey = "cfiid";
    public static final String onlineParamIdKey = "onlineParamId";
    public static final String onlineParamValueKey = "onlineParamValue";
    /**
     * These hold only the names of the login and password fields, never credential values.
     */
    public static final String loginKey = "login";
    public static final String passwordKey = "password";
    public static final String calledFromKey = "CalledFrom";
    public static final String selectedAccountKey = "selectedAccount";
    public static final String errorCode4540 = "4540";
    public static final String recurringPaymentActivityName = "RecurringPaymentActivity";
    public static final String frequencyTypeKey = "frequencyType";
    public static final String durationTypeKey = "durationType";
    public static final String oneOption = "1";
    public static final String twoOption = "2";
    public static final String threeOption = "3";
    public static final String accountMapKey = "TN_ACCOUNT_MAP";
    public static final String newlyAddedAccountKey = "NEWLY_ADDED_ACCOUNT";
    public static final String riskStatusKey = "RISKSTATUS";
    public static final String customerFinancialInstitutionKey = "CUSTOMER_FINANCIAL_INSTITUTION";
    public static final String riskErrorCode0004 = "RSK-0004";
    public static final String riskErrorCode1012 = "RSK-1012";
    public static final String verIdTimeoutSecondsKey = "VERID_TIMEOUT_SECONDS";
    public static final String allowTransferToUnverifiedFlagKey = "IS_ALLOW_TXFR_TO_UNVERIFIED";
    public static final String zeroOption = "0";
    public static final String errorCode9005 = "9005";
    /**
     * Identical text to tryAgainLaterMessage, so either constant shows the same message.
     */
    public static final String genericErrorMessage = "We are unable to process your request. Please try again later.";
    /**
     * Each SS message starts with its code followed by a space. This value therefore begins with
     * the text of ssCode20 plus a space, and the other SS messages follow the same shape.
     */
    public static final String ssZipCodeMessage = "SS20 Missing or invalid Zip Code";
    public static final String ssDateOfBirthMessage = "SS21 Missing or invalid Date Of Birth";
    /**
     * ssCode23 and ssCode23Key hold the same text, as do ssCode26 and ssCode26Key, ssCode27 and
     * ssCode27Key, and ssCode71 and ssCode71Alt.
     */
    public static final String ssCode23 = "SS23";
    public static final String profileAlreadyRegisteredMessage = "Your Profile is already registered.";
    public static final String ssAccountLockedMessage = "SS25 Your account is locked";
    public static final String ssCode26 = "SS26";
    public static final String ssCode27 = "SS27";
    public static final String ssRtnMessage = "SS29 Missing or invalid RTN number";
    public static final String ssMiddleNameMessage = "SS49 Invalid Middle Name";
    /**
     * The value ends with a space after DRV_LIC, while the SS53 message in
     * ssDriverLicenseCodeMessage does not, so an exact comparison must include that space.
     */
    public static final String ssDriverLicenseMessage = "SS52 Missing or invalid DRV_LIC ";
    public static final String ssStreetNameMessage = "SS19 Missing or invalid street name";
    public static final String ssCode20 = "SS20";
    public static final String ssCode21 = "SS21";
    public static final String ssCode23Key = "SS23";
    public static final String ssCode24 = "SS24";
    public static final String ssCode25 = "SS25";
    public static final String ssCode26Key = "SS26";
    public static final String ssCode27Key = "SS27";
    public static final String ssCode29 = "SS29";
    public static final String ssCode49 = "SS49";
    public static final String ssCode52 = "SS52";
    public static final String ssCode53 = "SS53";
    public static final String ssCode67 = "SS67";
    public static final String ssCode71 = "SS71";
    public static final String ssCode41 = "SS41";
    public static final String ssCode42 = "SS42";
    public static final String ssCode101 = "SS101";
    public static final String ssCode68 = "SS68";
    public static final String ssCode69 = "SS69";
    public static final String ssCode127 = "SS127";
    public static final String ssCode128 = "SS128";
    /**
     * Differs from authenticationFailedCustomerSupportMessage only in the capital letters of
     * 'Customer Support', so equals treats the two as different.
     */
    public static final String authenticationFailedMessage = "Unable to authenticate your profile information. Call customer support for assistance.";
    public static final String ssFirstNameMessage = "SS15 Missing or invalid first name";
    public static final String ssLastNameMessage = "SS16 Missing or invalid last name";
    public static final String ssCityMessage = "SS17 Missing or invalid city";
    /**
     * Has two spaces between SS18 and Missing, where the other SS messages have one.
     */
    public static final String ssStateMessage = "SS18  Missing or invalid state";
    public static final String networkConnectionErrorMessage = "We are unable to process your request. Please check your internet connection.";
    /**
     * Status words are capitalized. notInitiatedStatus and requiresApprovalStatus contain a space,
     * so they must be compared as the full phrase.
     */
    public static final String pendingStatus = "Pending";
    public static final String activeStatus = "Active";
    public static final String scheduledStatus = "Scheduled";
    public static final String waitStatus = "Wait";
    public static final String holdStatus = "Hold";
    public static final String notInitiatedStatus = "Not Initiated";
    public static final String requiresApprovalStatus = "Requires Approval";
    public static final String scheduledTransferIdKey = "scheduledTransferId";
    /**
     * Holds the String '4', unlike intFour, which is the int 4.
     */
    public static final String fourValue = "4";
    /**
     * Ends with '=', so appending an id gives a whole name=value pair; appending 42, for example,
     * yields 'transfer_id=42'.
     */
    public static final String transferIdParam = "transfer_id=";
    /**
     * 'Completed' here and completeStatus ('Complete') are different strings, and equals treats
     * them as unequal.
     */
    public static final String completedStatus = "Completed";
    public static final String ssDriverLicenseCodeMessage = "SS53 Missing or invalid DRV_LIC";
    public static final String ssEmailAddressMessage = "SS67 Missing or invalid Email address";
    public static final String ssCode71Alt = "SS71";
    public static final String ssSegmentCodeMessage = "SS101 Missing or invalid segment code";
    /**
     * Same text as validateEmailActivityClassName further down.
     */
    public static final String validateEmailActivityName = "ValidateEmailActivity";
    public static final String invalidAbaNumberKey = "INVALID_ABA_NUMBER";
    /**
     * A MessageFormat pattern. Formatting it with the argument 15 gives 'On day 15 of', and
     * dayOfFormat gives 'Day 15 of'. Neither pattern has text after 'of', so whatever follows must
     * be appended separately.
     */
    public static final String onDayOfFormat = "On day {0} of";
    public static final String dayOfFormat = "Day {0} of";

    /**
     * These ints carry no meaning beyond their number. Since they are compile-time constants, a
     * changed value reaches other classes only once those classes are recompiled.
     */
    public static final int intOne = 1;
    public static final int intThree = 3;
    public static final int intFour = 4;
    public static final int intFive = 5;
    public static final int intSix = 6;
    public static final int intSeven = 7;
    public static final int intEight = 8;
    public static final int intNine = 9;
    public static final int intTwelve = 12;

    /**
     * Capitalized 'Weeks'. every2WeeksLowerLabel and every3WeeksLowerLabel hold the same phrases
     * with a lower-case 'weeks', and equals treats the two spellings as different.
     */
    public static final String every2WeeksLabel = "Every 2 Weeks";
    public static final String every3WeeksLabel = "Every 3 Weeks";
    /**
     * Dotted lower-case keys like these two hold the key text to look up, not the values they
     * name.
     */
    public static final String trialDepositPartnerNameKey = "cashedge.fundstransfer.fwb.trialdeposit.partnerName";
    public static final String trialDepositCompanyEntryDescriptionKey = "cashedge.fundstransfer.fwb.trialdeposit.companyEntryDescription";
    /**
     * Two spellings of one label: this one has a space between the words, and trialCreditCodeLabel
     * has none.
     */
    public static final String trialCreditLabel = "TRIAL CREDT";
    public static final String trialCreditCodeLabel = "TRIALCREDT";
    public static final String srtLimitsCheckEnabledKey = "ENABLE_SRT_LIMITS_CHECK";
    public static final String errorMessageKey = "TN_ERROR_MESSAGE";
    public static final String completeStatus = "Complete";
    /**
     * 'SSO_DATA' has an underscore, while ssoDataLegacyKey is 'SSODATA' without one, so they name
     * different entries.
     */
    public static final String ssoDataKey = "SSO_DATA";
    public static final String additionalInfoRequiredMessage = "Additional information is required to use this service. Please login on the web to complete the information and register for the service.";
    public static final String serviceAccessErrorMessage = "Unable to access the service. Please try later.";
    public static final String partnerSessionTimeoutKey = "partner.session.timeout";
    public static final String fromAccountSelectedKey = "FROM_ACCOUNT_SELECTED";
    public static final String toAccountSelectedKey = "TO_ACCOUNT_SELECTED";
    public static final String validateEmailActivityClassName = "ValidateEmailActivity";
    public static final String ssoDataLegacyKey = "SSODATA";
    public static final String sampleNumber = "12345";
    public static final String ssoValueKey = "SSOVALUE";
    public static final String accountTypeKey = "ACC_TYPE";
    public static final String authenticationFailedCustomerSupportMessage = "Unable to authenticate your profile information. Call Customer Support for assistance.";
    public static final String tokenIdKey = "tokenID";
    public static final String tokenTypeKey = "tokenType";
    public static final String eventNameKey = "eventName";
    public static final String transactionIdParam = "transactionID";
    public static final String codeModeKey = "codeMode";
    public static final String verificationCodeKey = "verificationCode";
    public static final String pk1Key = "pk1";
    public static final String pk2Key = "pk2";
    /**
     * MessageFormat pattern whose {0} receives the first argument. It is a separate string from
     * callForAssistanceMessage, even though the two end alike.
     */
    public static final String accessRestrictedMessage = "Your access to this service has been restricted. Call customer support at {0} for assistance.";
    public static final String transferTypeKey = "TN_TRANSFER_TYPE";

    public static final String hostAccountCfiIdsKey = "HOST_ACC_CFIIDS";
    /**
     * Same text as placeholderZero, the MessageFormat marker for the first argument.
     */
    public static final String placeholderFormat = "{0}";

    public static final String brokerageLabel = "Brokerage";
    /**
     * cashLabel, cashValue and cashTypeLabel all hold 'Cash'.
     */
    public static final String cashLabel = "Cash";
    public static final String brokerageListKey = "BrokerageList";
    public static final String oneChoice = "1";
    public static final String twoChoice = "2";
    public static final String threeChoice = "3";
    public static final String debitLabel = "Debit";
    public static final String zeroChoice = "0";
    public static final String businessCheckingLabel = "Business Checking";
    public static final String businessSavingsLabel = "Business Savings";

    public static final String resendPhoneDescKey = "RESEND_PHONE_DESC";

    /**
     * Declared apart from intOne to intTwelve; it equals tenValue.
     */
    public static final int intTen = 10;
    /**
     * Anchored with ^ and $, so the whole input must match. Before @: one or more characters from
     * letters, digits, underscore and a set of punctuation, optionally followed by dot-led groups
     * of the same characters, so a leading dot, a trailing dot or two dots in a row fail. After @:
     * one label of letters, digits or hyphens, then one or more groups of a dot and at least two
     * characters, so a host with no dot, or with a one-character last part, fails. In the Java
     * literal, \\$ becomes \$, matching $ literally.
     */
    public static final String emailPatternRegex = "^[_A-Za-z0-9-,!#\\$%&']+(\\.[_A-Za-z0-9-,!#\\$%&']+)*@[-A-Za-z0-9]+(\\.[_A-Za-z0-9-]{2,})+$";

    /**
     * Capitalized like noLabel, which holds 'No'.
     */
    public static final String yesLabel = "Yes";

    /**
     * Lower case, as is outboundDirection; an equals check against 'Inbound' would fail.
     */
    public static final String inboundDirection = "inbound";

    public static final String datePickerKey = "DATE_PICKER";

    //Date Formats
    public static final String longDateFormatWithDayOfWeek = "EEEE MM/dd/yyyy";
    /**
     * dayFirstDateFormat and monthFirstDateFormat use the same slashes and digit counts, so the
     * same text parses with day and month swapped. A lenient SimpleDateFormat may also accept a
     * day above 12 as a month and roll it into the next year.
     */
    public static final String dayFirstDateFormat = "dd/MM/yyyy";
    public static final String monthFirstDateFormat = "MM/dd/yyyy";
    /**
     * EE gives the short weekday name and EEEE the full one. Both depend on the formatter's
     * locale.
     */
    public static final String shortDayDateFormat = "EE MM/dd/yyyy";
    /**
     * HH is the 0-23 hour. hh would give 1-12 and would need an am/pm marker to stay unambiguous.
     */
    public static final String dateTimeFormat = "MM/dd/yyyy HH:mm";
    public static final String shortDayOfWeekFormat = "EE";
    /**
     * MMM gives a locale-dependent short month name, so parsing text written in another locale can
     * fail.
     */
    public static final String fullDateFormat = "EEEE, MMM dd, yyyy";
    /**
     * Same pattern text as monthDayYearFormat.
     */
    public static final String mediumDateFormat = "MMM dd, yyyy";
    /**
     * Because every field is zero-padded and ordered from year down, strings in this pattern sort
     * as text in date order.
     */
    public static final String isoDateFormat = "yyyy-MM-dd";

    public static final String optionLabel = "Option";
    public static final String selectedAccountTypeKey = "SELECTED_ACC_TYPE";
    public static final String actFromKey = "ACT_FROM";
    public static final String paymentDetailsKey = "PAYMENT_DETAILS";
    public static final String selectedValueKey = "SELECTED_VALUE";
    public static final String recurringObjectKey = "RECURRING_OBJECT";

    /**
     * nineValue, nineValueAlt and intNine are all the int 9; seventeenValue and seventeenCount are
     * both 17; threeValue equals intThree.
     */
    public static final int nineValue = 9;
    public static final int seventeenValue = 17;
    public static final int threeValue = 3;

    public static final String zeroString = "0";
    /**
     * Method names held as strings are not checked by the compiler, so renaming a method they
     * refer to leaves this text stale without any build error.
     */
    public static final String getAccountDataMethodName = "getAccountData";
    public static final String getFiinfoListMethodName = "getFiinfoLst";
    public static final String hostFiNameKey = "hostFIName";
    /**
     * 'OK' and 'RETRY' are upper case, unlike most labels here.
     */
    public static final String okLabel = "OK";
    public static final String retryLabel = "RETRY";
    public static final String selectedBrokerageAccountKey = "SELECTED_BROKERAGE_ACCOUNT";
    public static final String cancelFrequencyKey = "CANCEL_FREQUENCY";

    /**
     * Held as one-character Strings, not char values, so they concatenate as text.
     */
    public static final String dashSeparator = "-";
    /**
     * A single double-quote character; the backslash only escapes it inside the Java literal.
     */
    public static final String quoteChar = "\"";
    public static final String slashSeparator = "/";
    public static final String spaceSeparator = " ";
    public static final String commaSeparator = ",";
    public static final String emptyString = "";
    /**
     * {1} marks the second MessageFormat argument, so a pattern using both markers needs two
     * arguments. With only one argument, {1} stays in the output as literal text.
     */
    public static final String placeholderZero = "{0}";
    public static final String placeholderOne = "{1}";
    public static final String kbaInitialLabel = "KBA Initial";

    public static final String durationLabel = "Duration";
    public static final String outboundDirection = "outbound";
    /**
     * SSS is milliseconds padded to three digits. mm is minutes and MM is month, so swapping their
     * case changes the field.
     */
    public static final String timestampFormat = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String monthDayYearFormat = "MMM dd, yyyy";
    public static final String tcpaGoLiveDateKey = "tcpa.golive.date";
    public static final String logoutButtonVisibleKey = "FISV_LOGOUT_BTN_VISIBLE";
    public static final String approachKey = "APPROACH";
    public static final String pluginLogoutCodeKey = "FISV_PLUGIN_LOGOUT_CODE";

    /**
     * Three int codes in sequence. As compile-time constants they can serve as switch case labels.
     */
    public static final int code101 = 101;
    public static final int code102 = 102;
    public static final int code103 = 103;
    public static final String fiIdKey = "fiid";
    public static final String clientLogoutTimeKey = "CLIENT_LOGOUT_TIME";

    /**
     * Boolean.parseBoolean accepts 'true' in any case and treats all other text, including null,
     * as false. trueFlag holds the same text as trueString.
     */
    public static final String trueString = "true";
    public static final String falseString = "false";

    public static final String mergeKey = "merge";
    public static final String startDateKey = "startDate";
    /**
     * Contains spaces, unlike most keys here, so it must be passed with the spaces intact.
     */
    public static final String repeatSpinnerPositionKey = "Repeat Spinner Position";
    public static final String repeatPositionKey = "RepeatPosition";
    public static final String untilSpinnerPositionKey = "Until Spinner Position";
    public static final String firstLastDayKey = "FirstLastDay";
    public static final String prevRecurringSendDateKey = "PrevRecrngSendDate";
    public static final String frequencyIdKey = "frequencyId";
    /**
     * 'ssokey' and ssoKeyUpper's 'SSOKey' differ only in case, so a case-sensitive lookup treats
     * them as two keys.
     */
    public static final String ssoKeyLower = "ssokey";
    public static final String ssoKeyUpper = "SSOKey";
    public static final String envKey = "env";
    public static final String agreementAcceptedKey = "agreementAccepted";
    /**
     * Points at a page bundled in the Android app's assets, so it loads from the installed package
     * rather than over the network.
     */
    public static final String defaultAgreementUrl = "file:///android_asset/default_agreement_tn.html";
    public static final String remainingValidationAttemptsKey = "REM_VALIDATION_ATTEMPTS";
    public static final String zeroFlag = "0";
    public static final String oneFlag = "1";
    public static final String selectedSpinnerKey = "selectedSpinner";
    public static final String pluginSessionHandleEnabledKey = "ENABLE_PLUGIN_SESSION_HANDLE";
    public static final String appInBackgroundKey = "appinBG";
    public static final String showPopUpOnResumeKey = "showPopUpOnResume";
    public static final String rtpErrorMessageKey = "RTP_ERR_MSG";
    public static final String cookieStoreKey = "cookieStore";
    public static final String clientPackageKey = "ClientPackage";
    public static final String clientActivityKey = "ClientActivity";
    public static final String ftType = "FT";
    public static final String toCfiIdKey = "toCfiid";
    public static final String dateKey = "date";
    public static final String transferSpeedKey = "transferSpeed";
    public static final String purposeKey = "purpose";
    public static final String directionKey = "direction";
    public static final String creditReleaseKey = "creditRelease";
    public static final String modelKey = "model";
    public static final String isGetFeeKey = "isGetFee";
    /**
     * '0.' ends in a dot with no digits after it and is not equal to zeroValue.
     */
    public static final String zeroDecimal = "0.";
    public static final String cfiIdLowerKey = "cfiid";
    public static final String fromCfiIdKey = "fromCfiid";
    public static final String accountNumberKey = "accountNumber";
    public static final String creditAccountNumberKey = "creditAccountNumber";
    public static final String abaKey = "aba";
    public static final String accountTypeCodeKey = "accountTypeCode";
    public static final String cashValue = "Cash";
    public static final String accountNickNameKey = "accountNickName";
    public static final String nickNameKey = "nickName";
    public static final String accountTypeGroupKey = "accountTypeGroup";
    public static final String investmentLabel = "Investment";
    public static final String businessNameKey = "businessName";
    public static final String idVReferenceIdKey = "idVReferenceId";
    public static final String messageIdKey = "messageId";
    public static final String queryKey = "query";
    public static final String queryTypeKey = "queryType";
    public static final String questionIdKey = "questionId";
    public static final String riskReferenceIdKey = "riskReferenceId";
    public static final String sequenceIdKey = "sequenceId";
    public static final String optionIdKey = "optionId";
    public static final String optionTextKey = "optionText";
    public static final String mitigationTypeKey = "mitigationType";
    public static final String otpInputKey = "otpInput";
    public static final String deliveryOptionKey = "deliveryOption";
    public static final String deliveryTokenKey = "deliveryToken";
    public static final String referenceIdKey = "referenceId";
    public static final String amountKey = "amount";
    /**
     * 'TN_AMOUNT' is a different key from amountKey and amountParamKey, which both hold 'amount'.
     */
    public static final String amountKeyTn = "TN_AMOUNT";
    /**
     * Names ending in WSRs are plain strings that the compiler does not check against any
     * operation, so a misspelling only shows up at run time.
     */
    public static final String addMobileWsrsName = "addMobileWSRs";
    public static final String isTokenValidatableWsrsName = "isTokenValidatableWSRs";
    public static final String noneLabel = "None";
    public static final String fdicLabel = "FDIC";
    public static final String ncuaLabel = "NCUA";

    /**
     * twelveValue, twelveCount and intTwelve all equal 12.
     */
    public static final int twelveValue = 12;
    /**
     * Same text as slashSeparator.
     */
    public static final String slashPath = "/";
    public static final String partnerOmmServiceNameKey = "PARTNER_SPECIFIC_OMM_SERVICE_NAME";
    public static final String domainPathKey = "domainpath";
    public static final String ceActivityName = "CEActivity";
    public static final String getRiskStatusWsrsName = "getRiskStatusWSRs";
    public static final String cfiIdParamKey = "cfiid";
    public static final String toAccountCfiIdKey = "toAccountCFIID";
    /**
     * startDateKey, startDateParamKey and startDateFieldKey all hold 'startDate'.
     */
    public static final String startDateParamKey = "startDate";
    public static final String amountParamKey = "amount";
    public static final String transactionDescriptionKey = "transactionDescription";
    /**
     * Same value as transferSpeedKey. In the same way, creditReleaseParamKey equals
     * creditReleaseKey and frequencyIdParamKey equals frequencyIdKey.
     */
    public static final String transferSpeedParamKey = "transferSpeed";
    public static final String creditReleaseParamKey = "creditRelease";
    public static final String frequencyIdParamKey = "frequencyId";
    public static final String durationKey = "duration";
    public static final String startDateFieldKey = "startDate";
    public static final String returnCardTransfersName = "returnCardTransfers";

    public static final String updateAgreementName = "updateAgreement";
    public static final String logoutCalledKey = "IS_LOGOUT_CALLED";
    public static final String savedStateAliveKey = "IS_SAVED_STATE_ALIVE";

    public static final String tryAgainLaterMessage = "We are unable to process your request. Please try again later.";
    public static final String getFiSeedDataWsrsName = "getFISeedDataWSRs";
    public static final String getUserServiceFeesWsrsName = "getUserServiceFeesWSRs";
    public static final String getAccountServicesWsrsName = "getAccountServicesWSRs";
    public static final String getUserAccountsWsrsName = "getUserAccountsWSRs";
    public static final String validateUserAccountWsrsName = "validateUserAccountWSRs";
    /**
     * Same text as getAccountServicesWsrsName, so either constant yields the same name.
     */
    public static final String getAccountServicesWsrsCopyName = "getAccountServicesWSRs";
    public static final String verifyAccountInstantlyWsrsName = "verifyAccountInstantlyWSRs";
    public static final String verifyAccountRealTimeWsrsName = "verifyAccountRealTimeWSRs";
    public static final String getDeliveryDateWsrsName = "getDeliveryDateWSRs";
    public static final String getDeliveryDateByServiceWsrsName = "getDeliveryDateByServiceWSRs";
    public static final String getTransferFeeWsrsName = "getTransferFeeWSRs";
    public static final String fromKey = "TN_FROM";

    //FTE Error Codes
    public static final String fteCode562 = "FTE562";
    /**
     * The FTE codes are not in numeric order, so find one by searching for its value rather than
     * by its position.
     */
    public static final String fteCode570 = "FTE570";
    public static final String fteCode568 = "FTE568";
    public static final String fteCode569 = "FTE569";
    public static final String fteCode573 = "FTE573";
    /**
     * fteCode573, fteCode573Copy and fteCode573Dup all hold 'FTE573', so a check against any of
     * them matches the same code.
     */
    public static final String fteCode573Copy = "FTE573";
    public static final String fteCode574 = "FTE574";
    public static final String fteCode575 = "FTE575";
    public static final String fteCode563 = "FTE563";
    public static final String fteCode564 = "FTE564";
    public static final String fteCode576 = "FTE576";
    public static final String ceMakeTransferName = "CEMakeTransfer";
    public static final String severeFlagKey = "SEVERE_FLAG";
    public static final String errorCode9035 = "9035";
    public static final String errorCode9034 = "9034";
    public static final String errorCode9033 = "9033";
    public static final String externalCardEnabledKey = "tn.external.card.enabled";
    public static final String firstNameKey = "firstName";
    public static final String lastNameKey = "lastName";
    public static final String cardNumberKey = "cardNumber";
    public static final String expiryDateKey = "expiryDate";
    public static final String expiryYearKey = "expiryYear";
    /**
     * Holds only a field name. This class stores no card data, only constant text.
     */
    public static final String cvvKey = "cvv";
    public static final String addressLine1Key = "addressLine1";
    public static final String cityKey = "city";
    public static final String stateKey = "state";
    public static final String zipKey = "zip";
    public static final String cfiIdCamelKey = "cfiId";
    public static final String homeIdKey = "HomeID";
    public static final String cardNumberTokenKey = "CardNumberToken";
    public static final String cfiIdTitleKey = "Cfiid";
    public static final String rqUidKey = "RqUID";
    public static final String initiateTdWsrsName = "initiateTdWSRs";
    /**
     * 'Cfid' is one letter shorter than cfiIdTitleKey's 'Cfiid', so the two never compare equal.
     */
    public static final String cfidKey = "Cfid";
    /**
     * Holds the String '20', whereas twentyCount is the int 20.
     */
    public static final String twentyValue = "20";
    public static final String messageCodeKey = "MessageCode";
    public static final String messageDescKey = "MessageDesc";
    public static final String toKey = "TN_TO";
    //FTE Error Codes
    public static final String fteCode577 = "FTE577";
    public static final String fteCode365 = "FTE365";
    /**
     * Uses a 'TF' prefix, not 'FTE', so checks that only look for FTE codes will not match it.
     */
    public static final String tfCode011 = "TF011";
    public static final String returnCardsForTnName = "returnCardsForTN";
    /**
     * 'CARD' is upper case and cardLabel is 'Card', so the two are not equal under equals.
     */
    public static final String cardType = "CARD";
    public static final String cardMaskedNumberKey = "cardMaskedNumber";
    public static final String isCardKey = "isCard";
    public static final String cardLabel = "Card";
    public static final String cashTypeLabel = "Cash";
    public static final String m2mCardType = "M2MCard";
    public static final String fteCode566 = "FTE566";
    public static final String fteCode654 = "FTE654";
    public static final String fteCode651 = "FTE651";
    public static final String fteCode652 = "FTE652";
    public static final String fteCode653 = "FTE653";
    public static final String fteCode551 = "FTE551";
    public static final String fteCode552 = "FTE552";
    public static final String fteCode555 = "FTE555";
    public static final String fteCode556 = "FTE556";
    public static final String fteCode557 = "FTE557";
    public static final String fteCode558 = "FTE558";
    public static final String fteCode559 = "FTE559";
    public static final String fteCode553 = "FTE553";
    public static final String fteCode554 = "FTE554";
    public static final String fteCode571 = "FTE571";
    public static final String fteCode565 = "FTE565";
    public static final String fteCode567 = "FTE567";
    public static final String fteCode573Dup = "FTE573";
    public static final String fteCode578 = "FTE578";
    public static final String fteCode560 = "FTE560";
    public static final String fteCode657 = "FTE657";
    public static final String fteCode656 = "FTE656";
    public static final String fteCode658 = "FTE658";
    public static final String fteCode659 = "FTE659";
    public static final String fteCode660 = "FTE660";
    public static final String fteCode661 = "FTE661";
    public static final String fteCode662 = "FTE662";
    public static final String sendOnKey = "TN_SENDON";
    /**
     * The 6- and 12-month business-day labels sit here, while the monthly, 2-month and 3-month
     * ones are under the frequency labels below.
     */
    public static final String lastBusinessDayEvery6MonthsLabel = "Last business day of every 6 months";
    public static final String firstBusinessDayEvery12MonthsLabel = "First business day of every 12 months";
    public static final String lastBusinessDayEvery12MonthsLabel = "Last business day of every 12 months";
    /**
     * frequencyOne to frequencySeven are the ints 1 to 7 in order.
     */
    public static final int frequencyOne = 1;
    public static final int frequencyTwo = 2;
    public static final int frequencyThree = 3;
    public static final int frequencyFour = 4;
    public static final int frequencyFive = 5;
    public static final int frequencySix = 6;
    public static final int frequencySeven = 7;
    public static final String firstBusinessDayEvery6MonthsLabel = "First business day of every 6 months";
    public static final String arType = "AR";
    public static final String selectedFromKey = "SelectedFrom";
    public static final String fteCode580 = "FTE580";
    public static final String fteCode593 = "FTE593";
    public static final String fteCode544 = "FTE544";
    public static final String iovationDevicePrintKey = "TN_IOVATION_DEVICEPRINT";
    public static final String iovationChannelEnabledKey = "popmoney.iovation.channel.enabled";
    /**
     * 'AndroidApp' is a different string from androidValue's 'Android'.
     */
    public static final String androidAppValue = "AndroidApp";
    public static final String firstPartyBlackBoxKey = "firstPartyBlackBox";
    public static final String availableBalanceFromKey = "TnAvailableBalanceFrom";

    //Frequency Labels
    public static final String monthlyLabel = "Monthly";
    /**
     * Frequency labels here use lower-case 'days', 'weeks' and 'months' after the first word,
     * unlike every2WeeksLabel and every3WeeksLabel.
     */
    public static final String every15DaysLabel = "Every 15 days";
    public static final String weeklyLabel = "Weekly";
    public static final String every2WeeksLowerLabel = "Every 2 weeks";
    public static final String every4WeeksLabel = "Every 4 weeks";
    public static final String every2MonthsLabel = "Every 2 months";
    public static final String every3MonthsLabel = "Every 3 months";
    public static final String every6MonthsLabel = "Every 6 months";
    public static final String yearlyLabel = "Yearly";
    public static final String firstBusinessDayOfMonthLabel = "First business day of every month";
    public static final String lastBusinessDayOfMonthLabel = "Last business day of every month";
    public static final String every3WeeksLowerLabel = "Every 3 weeks";
    public static final String firstBusinessDayEvery2MonthsLabel = "First business day of every 2 months";
    public static final String lastBusinessDayEvery2MonthsLabel = "Last business day of every 2 months";
    public static final String firstBusinessDayEvery3MonthsLabel = "First business day of every 3 months";
    public static final String lastBusinessDayEvery3MonthsLabel = "Last business day of every 3 months";
    /**
     * A separate key from beforeOrNextSelectedKey further down; the two differ after
     * 'TN_BEFOREORNEXT_'.
     */
    public static final String beforeOrNextSendOnDateKey = "TN_BEFOREORNEXT_SENDONDATE";
    public static final String trueFlag = "true";


    /*Email Verification */
    public static final String emailCodeIncorrectMessage = "The email code you have entered is incorrect. Please enter the correct code.";
    /**
     * MessageFormat pattern; {0} receives the first argument at the end of the sentence.
     */
    public static final String maxEmailAttemptsMessage = "You have reached the maximum number of email verification attempts. Call customer support at {0}.";
    public static final String emailCodeExpiredMessage = "Your email verification code has expired. Please click on Resend Code to receive a new code.";
    public static final String partnerManagedEmailMessage = "This email is partner managing email, can not be validate!.";
    public static final String noValidationCodeMessage = "No Validation Code sent for this event";
    public static final String resendCodeErrorMessage = "Resend code general error.";
    public static final String oneSuffix = "1";
    /**
     * eightValue to twentyCount run from 8 to 20 in steps of one, with nineValueAlt equal to
     * nineValue and twelveCount equal to twelveValue.
     */
    public static final int eightValue = 8;
    public static final int nineValueAlt = 9;
    public static final int tenValue = 10;
    public static final int elevenValue = 11;
    public static final int twelveCount = 12;
    public static final int thirteenValue = 13;
    public static final int fourteenValue = 14;
    public static final int fifteenValue = 15;
    public static final int sixteenValue = 16;
    public static final int seventeenCount = 17;
    public static final int eighteenValue = 18;
    public static final int nineteenValue = 19;
    public static final int twentyCount = 20;
    public static final String zeroStatus = "0";
    public static final String zeroState = "0";
    //Other status codes
    public static final String errorCode7117 = "7117";
    public static final String errorCode7112 = "7112";
    public static final String errorCode7118 = "7118";
    public static final String errorCode7124 = "7124";
    public static final String errorCode7125 = "7125";
    public static final String errorCode7127 = "7127";
    public static final String errorCode7129 = "7129";
    public static final String zeroDefault = "0";
    public static final String oneDefault = "1";
    public static final String oneState = "1";
    public static final String noLabel = "No";

    public static final String beforeOrNextSelectedKey = "TN_BEFOREORNEXT_SELECTED";
    public static final String memoKey = "TN_MEMO";
    public static final String deliverOnKey = "TN_DELIVERON";

    //Fees
    public static final String feeKey = "TN_FEE";
    public static final String feeLabel = "Fee";

    /**
     * MessageFormat pattern. A String argument is inserted unchanged where {0} stands.
     */
    public static final String deliveryEarliestMessage = "Delivery as early as {0}.";
    /**
     * Starts with a newline, so appended text begins on a new line. Joined with dollarSign and an
     * amount such as 2.50, it reads 'Fees: $2.50' on that line.
     */
    public static final String feesMessagePrefix = "\nFees: ";
    public static final String dollarSign = "$";

    /**
     * 'TN_TRANSFER_SPEED' differs from transferSpeedKey's 'transferSpeed', so the two name
     * different entries.
     */
    public static final String transferSpeedTnKey = "TN_TRANSFER_SPEED";

    //Config key for the minimum transfer amount
    public static final String minimumTransferAmountKey = "cashedge.fundstransfer.minimumtransferamount";

    /**
     * 'Next Day' has a space and a capital D, so it does not equal any other label here.
     */
    public static final String standardLabel = "Standard";
    public static final String nextDayLabel = "Next Day";
}
