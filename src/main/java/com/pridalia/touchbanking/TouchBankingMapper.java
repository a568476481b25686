/*
 * Copies the contents of three kinds of server responses (a device-token response, tenant
 * information and device settings) into the shared UserSession and SessionState objects from
 * ServiceLocator, and registers a device token with AccessTokenApi. Each public mapper reads one
 * properties object and passes each value to a setter, converting some on the way: link lists
 * become a single href, strings become enum constants with a DEFAULT fallback, flag strings become
 * booleans, and a bill count string becomes an int. Many setters are called by more than one
 * mapper, so for those fields the mapper that ran last wins. sendAccountUpdate reads the tenant id
 * back from SessionState, where in this class only sendPayment writes it, so sendPayment has to
 * run first for that value to be set.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.List;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * This class contains utility/mapper methods to extract properties from response objects and store in the application
 * SessionState and UserSession.
 */
public class TouchBankingMapper {
	
	/**
	 * Scans the links for one whose relation equals a name from StringDecoder, ignoring case, and
	 * returns that link's href.
	 */
	private static String pickMatchingValue(List<Link> links) {
		String match = "";
		if (links != null) {
			// The loop does not break, so when several links match, the href of the last one is
			// kept; a link with a null relation never matches, because equalsIgnoreCase returns
			// false for null. A null list skips the loop entirely.
			for (Link link : links) {
				if (StringDecoder.getChars(21 * 9, "").equalsIgnoreCase(link.getRelation())) {
					match = link.getHref();
				}
			}
		}
		if (match.startsWith("")) {
			match = match.substring(1);
		}
		return match;
	}

	/**
	 * Overload for properties held as a plain string; null becomes an empty string, so setters
	 * never get null from it. Java picks the overload from the getter's declared return type, so
	 * the same call spelling can run either version.
	 */
	private static String pickMatchingValue(String value) {
		return value != null ? value : "";
	}

	/**
	 * Store contents of a DeviceTokenResponse in SessionState and UserSession.
	 *
	 * @param tokenResponse The DeviceTokenResponse containing information of the user
	 */
	public static void sendTransfer(DeviceTokenResponse tokenResponse) {
		// tokenResponse and its properties must be non-null; the first property access would
		// otherwise throw NullPointerException before anything is stored.
		DeviceTokenResponse.Properties2 properties = tokenResponse.getProperties();

		UserSession userSession = ServiceLocator.getInstance(UserSession.class);
		SessionState sessionState = ServiceLocator.getInstance(SessionState.class);

		// The same device token goes into both UserSession and the SessionState code, so the two
		// objects agree after this call.
		userSession.setDeviceToken(tokenResponse.getDeviceToken());
		sessionState.setCode(tokenResponse.getDeviceToken());
		sessionState.setReference(properties.getMaskedUsername());
		userSession.setTCsUpdated(properties.isTCsUpdated());
		userSession.setSessionId(properties.getSessionId());
		userSession.setAnalyticsLink(pickMatchingValue(properties.getAnalyticsEnablement()));
		// AdvertisementFragment.parseEnablement turns the raw marketing flag into whatever
		// setMarketingMessage expects; the same conversion is used in every mapper here.
		userSession.setMarketingMessage(AdvertisementFragment.parseEnablement(properties.getMarketingMessageEnablement()));
		userSession.setUserManagementEnablement(properties.getUserManagementEnablement());
		userSession.setAccountCreateEnablement(properties.getAccountCreateEnablement());
		userSession.setAccountCreateLink(pickMatchingValue(properties.getAccountCreateLinks()));
		// The enrollment flag is stored on SessionState as its message, not on UserSession.
		sessionState.setMessage(properties.getEnrollmentEnablement());
		userSession.setLocationLink(pickMatchingValue(properties.getLocationEnablement()));
		userSession.setLocationCategoriesLink(pickMatchingValue(properties.getLocationCategoriesEnablement()));

		// Enum.valueOf needs the exact constant name, case included. A null value throws
		// NullPointerException and an unknown one throws IllegalArgumentException; both fall back
		// to DEFAULT. For example, the string "default" in lower case does not match and also ends
		// up as DEFAULT.
		try {
			userSession.setSessionLevel(UserSession.SessionLevel.valueOf(properties.getTransfersEnablement()));
		} catch (IllegalArgumentException | NullPointerException e) {
			userSession.setSessionLevel(UserSession.SessionLevel.DEFAULT);
		}

		// Same fallback as above, with ProductType built from the personal payment flag instead of
		// the transfers flag.
		try {
			userSession.setProductType(UserSession.ProductType.valueOf(properties.getPersonalPaymentEnablement()));
		} catch (IllegalArgumentException | NullPointerException e) {
			userSession.setProductType(UserSession.ProductType.DEFAULT);
		}

		userSession.setTransferNowEnablement(properties.getTransferNowEnablement());
		// Both helpers compare with equalsIgnoreCase on the value itself, so the notifi and
		// broadcast properties must be non-null here.
		userSession.setAccountKind(toAccountKind(properties.getNotifiEnablement()));
		userSession.setStatusCode(toStatusCode(properties.getBroadcastEnablement()));
		userSession.setSecureNowEnablement(properties.getSecureNowEnablement());
		userSession.setOutOfBandAuthenticationEnablement(properties.getOutOfBandAuthenticationEnablement());
		userSession.setOutOfBandAuthenticationStatus(properties.getOutOfBandAuthenticationStatus());
		userSession.setOutOfBandAuthenticationAddPhoneEnablement(properties.getOutOfBandAuthenticationAddPhoneEnablement());
		userSession.setOutOfBandAuthenticationAddNickNameEnablement(properties.getOutOfBandAuthenticationAddNickNameEnablement());
		userSession.setOutOfBandAuthenticationModifiablePhones(properties.getOutOfBandAuthenticationModifiablePhones());
		userSession.setTransfersMemoEnablement(properties.getTransfersMemoEnablement());
		userSession.setTransferTypesEnablement(properties.getTransferTypesEnablement());
		userSession.setTransactionSearchEnablement(properties.getTransactionSearchEnablement());
		userSession.setEStatementsEnablement(properties.getEStatementsEnablement());
		// The ten arguments are positional and must keep the constructor's order. Only the card
		// controls flag is turned into a boolean through isAffirmative; the other nine are passed
		// as received.
		userSession.setEnrollmentRecord(new EnrollmentRecord(
				properties.getInstantBalanceEnablement(),
				properties.getScheduledTransfersEnablement(),
				properties.getRecurringTransfersEnablement(),
				properties.getCreditScoreEnablement(),
				properties.getCreditScoreInAppEnablement(),
				isAffirmative(properties.getCardControlsEnablement()),
				properties.getBillpayPluginEnablement(),
				properties.getBillpayPluginEnrollmentLink(),
				properties.getBillpayPluginEnrollmentEnablement(),
				properties.getOnDeviceAuthEnablement()));
	}

	/**
	 * Store contents of a TenantInfo in SessionState and UserSession.
	 *
	 * @param tenantInfo Object with the tenant's properties
	 */
	public static void sendPayment(TenantInfo tenantInfo) {
		// tenantInfo and its properties must be non-null. The tenant-level fields written here can
		// later be overwritten by sendTransfer or sendAccountUpdate, which write many of the same
		// setters.
		AppConfig properties = tenantInfo.getProperties();

		UserSession userSession = ServiceLocator.getInstance(UserSession.class);
		SessionState sessionState = ServiceLocator.getInstance(SessionState.class);

		userSession.setUserManagementEnablement(properties.getUserManagementEnablement());
		userSession.setAccountCreateEnablement(properties.getAccountCreateEnablement());
		userSession.setAccountCreateLink(pickMatchingValue(properties.getAccountCreateLinks()));

		userSession.setAccountKind(toAccountKind(properties.getNotifiEnablement()));
		userSession.setStatusCode(toStatusCode(properties.getBroadcastEnablement()));
		userSession.setLocationLink(pickMatchingValue(properties.getLocationEnablement()));
		userSession.setLocationCategoriesLink(pickMatchingValue(properties.getLocationCategoriesEnablement()));

		userSession.setAnalyticsLink(pickMatchingValue(properties.getAnalyticsEnablement()));
		userSession.setAppReviewLink(pickMatchingValue(properties.getAppReviewEnablement()));

		userSession.setImmediateFundEnablement(properties.getImmediateFundEnablement());
		userSession.setActionableAlertsEnablement(properties.getActionableAlertsEnablement());
		userSession.setTransactionSearchEnablement(properties.getTransactionSearchEnablement());
		userSession.setTransfersMemoEnablement(properties.getTransfersMemoEnablement());
		userSession.setTransferTypesEnablement(properties.getTransferTypesEnablement());

		userSession.setMarketingMessage(AdvertisementFragment.parseEnablement(properties.getMarketingMessageEnablement()));

		userSession.setOutOfBandAuthenticationEnablement(properties.getOutOfBandAuthenticationEnablement());
		userSession.setOutOfBandAuthenticationAddPhoneEnablement(properties.getOutOfBandAuthenticationAddPhoneEnablement());
		userSession.setOutOfBandAuthenticationAddNickNameEnablement(properties.getOutOfBandAuthenticationAddNickNameEnablement());
		userSession.setOutOfBandAuthenticationModifiablePhones(properties.getOutOfBandAuthenticationModifiablePhones());

		userSession.setChatEnablement(properties.getChatEnablement());
		userSession.setEStatementsEnablement(properties.getEStatementsEnablement());

		// The first value is stored as the text "true" or "false", made by String.valueOf from
		// isAffirmative, so a missing or unrecognised flag is stored as "false".
		MobilitiDataAdapter mobilitiDataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
		mobilitiDataAdapter.set(R$1.toString("", 23 - -30),
				String.valueOf(isAffirmative(properties.getSplunkMintEnablement())));

		MobilitiDataAdapter mobilitiDataAdapter2 = ServiceLocator.getInstance(MobilitiDataAdapter.class);
		// The downtime URL and tag are stored as received, with no null handling, through the
		// three-argument set overload.
		mobilitiDataAdapter2.set(R$1.toString("", -9 - 47), properties.getDownTimeMessageUrl(), false);

		MobilitiDataAdapter mobilitiDataAdapter3 = ServiceLocator.getInstance(MobilitiDataAdapter.class);
		mobilitiDataAdapter3.set(R$1.toString("", 42 + 79), properties.getDownTimeOffTag(), false);

		userSession.setBusinessUnit(tenantInfo.getBusinessUnit());
		userSession.setTenantName(tenantInfo.getTenantName());
		userSession.setAffiliationDisclosure(properties.getAffiliationDisclosure());
		userSession.setSessionTimeout(properties.getSessionTimeout());
		userSession.setSecureNowEnablement(properties.getSecureNowEnablement());
		userSession.setCompanionAppEnablement(properties.getCompanionAppEnablement());
		// Built with the same argument order as in the other two mappers, but stored as the tenant
		// record, so it does not replace the user-level record set by setEnrollmentRecord.
		userSession.setTenantEnrollmentRecord(new EnrollmentRecord(
				properties.getInstantBalanceEnablement(),
				properties.getScheduledTransfersEnablement(),
				properties.getRecurringTransfersEnablement(),
				properties.getCreditScoreEnablement(),
				properties.getCreditScoreInAppEnablement(),
				isAffirmative(properties.getCardControlsEnablement()),
				properties.getBillpayPluginEnablement(),
				properties.getBillpayPluginEnrollmentLink(),
				properties.getBillpayPluginEnrollmentEnablement(),
				properties.getOnDeviceAuthEnablement()));

		userSession.setTenantId(tenantInfo.getTenantId());

		// SessionState's session id holds the tenant id, while UserSession's session id holds the
		// value from the response properties; sendAccountUpdate reads this field back as the
		// tenant id.
		sessionState.setSessionId(tenantInfo.getTenantId());
		sessionState.setMessage(properties.getEnrollmentEnablement());
		sessionState.setPromptsLink(properties.getEnrollmentLinks());

		BrandingStringStore brandingStringStore = ServiceLocator.getInstance(BrandingStringStore.class);
		// Reads back the tenant id stored just above, so this must stay after setSessionId.
		brandingStringStore.setBankInternalIdentifier(sessionState.getSessionId());
		brandingStringStore.setContactNumber(properties.getAppSupportPhone());
		brandingStringStore.setAffiliationDisclosure(properties.getAffiliationDisclosure());
	}

	/**
	 * Store contents of a DeviceSettings in SessionState and UserSession.
	 *
	 * @param deviceSettings Object with user and account's properties
	 */
	public static void sendAccountUpdate(DeviceSettings deviceSettings) {

		UserSession userSession = ServiceLocator.getInstance(UserSession.class);
		SessionState sessionState = ServiceLocator.getInstance(SessionState.class);
		AreaRegistry areaRegistry = ServiceLocator.getInstance(AreaRegistry.class);

		// deviceSettings and its properties must be non-null.
		DeviceSettings.DeviceProperties deviceProperties = deviceSettings.getProperties();

		// The new token is stored in SessionState first, because setDeviceToken below reads it
		// back from there rather than from deviceSettings.
		sessionState.setCode(deviceSettings.getDeviceToken());

		// The flagged state and tenant id are copied from SessionState, not from the response, so
		// they reflect what earlier calls stored there.
		userSession.setFlagged(sessionState.isFlagged());
		userSession.setTenantId(sessionState.getSessionId());
		userSession.setDeviceToken(sessionState.getCode());


		userSession.setPersonalPaymentStatus(deviceProperties.getPersonalPaymentStatus());
		userSession.setMustAcceptTCs(deviceProperties.isMustAcceptTCs());
		userSession.setTransactionImageLink(pickMatchingValue(deviceProperties.getHasTransactionImageEnabled()));
		userSession.setBillPaymentsPresentmentEnablement(deviceProperties.getBillPaymentsPresentmentEnablement());
		userSession.setRemoteDepositCaptureEnabled(deviceProperties.getRemoteDepositCaptureEnabled());
		userSession.setRdcVideoCaptureEnablement(deviceProperties.getRdcVideoCaptureEnablement());

		userSession.setShowRDCActivationTab(deviceProperties.getShowRDCActivationTab());

		// The personal payment flag is used twice: as a link through the string overload, where
		// null becomes an empty string, and below as the ProductType name.
		userSession.setPersonalPaymentLink(pickMatchingValue(deviceProperties.getPersonalPaymentEnablement()));
		userSession.setBalanceLink(pickMatchingValue(deviceProperties.getBalanceEnablement()));
		userSession.setStatementLink(pickMatchingValue(deviceProperties.getStatementEnablement()));
		userSession.setLocationLink(pickMatchingValue(deviceProperties.getLocationEnablement()));
		userSession.setLocationCategoriesLink(pickMatchingValue(deviceProperties.getLocationCategoriesEnablement()));

		// Both enum conversions fall back to DEFAULT on a null or unmatched name, the same as in
		// sendTransfer.
		try {
			userSession.setSessionLevel(UserSession.SessionLevel.valueOf(deviceProperties.getTransfersEnablement()));
		} catch (IllegalArgumentException | NullPointerException e) {
			userSession.setSessionLevel(UserSession.SessionLevel.DEFAULT);
		}
		try {
			userSession.setProductType(UserSession.ProductType.valueOf(deviceProperties.getPersonalPaymentEnablement()));
		} catch (IllegalArgumentException | NullPointerException e) {
			userSession.setProductType(UserSession.ProductType.DEFAULT);
		}
		userSession.setBillPaymentsEnablement(deviceProperties.getBillPaymentsEnablement());
		userSession.setTCsUpdated(deviceProperties.isTCsUpdated());
		userSession.setBillCountSpecified(deviceProperties.isBillCountSpecified());
		userSession.setBillCount(deviceProperties.getBillCount());
		userSession.setSessionId(deviceProperties.getSessionId());
		userSession.setAnalyticsLink(pickMatchingValue(deviceProperties.getAnalyticsEnablement()));
		userSession.setMarketingMessage(AdvertisementFragment.parseEnablement(deviceProperties.getMarketingMessageEnablement()));
		userSession.setUserManagementEnablement(deviceProperties.getUserManagementEnablement());
		userSession.setAccountCreateEnablement(deviceProperties.getAccountCreateEnablement());
		userSession.setAccountCreateLink(pickMatchingValue(deviceProperties.getAccountCreateLinks()));
		// Enrollment data goes to SessionState, the same as in sendPayment, so the device settings
		// values replace the tenant ones.
		sessionState.setMessage(deviceProperties.getEnrollmentEnablement());
		sessionState.setPromptsLink(deviceProperties.getEnrollmentLinks());
		userSession.setTransferNowEnablement(deviceProperties.getTransferNowEnablement());
		userSession.setAppReviewLink(pickMatchingValue(deviceProperties.getAppReviewEnablement()));
		userSession.setImmediateFundEnablement(deviceProperties.getImmediateFundEnablement());
		userSession.setActionableAlertsEnablement(deviceProperties.getActionableAlertsEnablement());
		userSession.setAccountKind(toAccountKind(deviceProperties.getNotifiEnablement()));
		userSession.setStatusCode(toStatusCode(deviceProperties.getBroadcastEnablement()));
		userSession.setSecureNowEnablement(deviceProperties.getSecureNowEnablement());
		userSession.setOutOfBandAuthenticationEnablement(deviceProperties.getOutOfBandAuthenticationEnablement());
		userSession.setOutOfBandAuthenticationStatus(deviceProperties.getOutOfBandAuthenticationStatus());
		userSession.setOutOfBandAuthenticationAddPhoneEnablement(deviceProperties.getOutOfBandAuthenticationAddPhoneEnablement());
		userSession.setOutOfBandAuthenticationAddNickNameEnablement(deviceProperties.getOutOfBandAuthenticationAddNickNameEnablement());
		userSession.setOutOfBandAuthenticationModifiablePhones(deviceProperties.getOutOfBandAuthenticationModifiablePhones());
		userSession.setTransfersMemoEnablement(deviceProperties.getTransfersMemoEnablement());
		userSession.setTransferTypesEnablement(deviceProperties.getTransferTypesEnablement());
		userSession.setTransactionSearchEnablement(deviceProperties.getTransactionSearchEnablement());
		userSession.setScheduledAlertsEnablement(deviceProperties.getScheduledAlertsEnablement());
		// The same ten-argument order as the other records; only card controls goes through
		// isAffirmative.
		userSession.setEnrollmentRecord(new EnrollmentRecord(
				deviceProperties.getInstantBalanceEnablement(),
				deviceProperties.getScheduledTransfersEnablement(),
				deviceProperties.getRecurringTransfersEnablement(),
				deviceProperties.getCreditScoreEnablement(),
				deviceProperties.getCreditScoreInAppEnablement(),
				isAffirmative(deviceProperties.getCardControlsEnablement()),
				deviceProperties.getBillpayPluginEnablement(),
				deviceProperties.getBillpayPluginEnrollmentLink(),
				deviceProperties.getBillpayPluginEnrollmentEnablement(),
				deviceProperties.getOnDeviceAuthEnablement()));

		userSession.setOnDeviceAuthSensitiveTransactions(deviceProperties.getOnDeviceAuthSensitiveTransactions());

		// Both flags are set to true once the fields above have been copied; no method in this
		// class sets them back to false.
		userSession.setDeviceSettingsReceived(true);
		userSession.setDeviceSettingsLoaded(true);
		userSession.setCreditCardEnablement(deviceProperties.getCreditCardEnablement());
		userSession.setEStatementsEnablement(deviceProperties.getEStatementsEnablement());

		userSession.setEStatementsProvider(deviceProperties.getEStatementsProvider());

		// Integer.parseInt throws NumberFormatException for null, for non-numeric text and for
		// values outside the int range, so all of these store 0. For example, "3" gives 3, while
		// "3.0" or null gives 0.
		int unPaidBills = 0;
		try {
			unPaidBills = Integer.parseInt(deviceProperties.getNumberOfUnPaidBills());
		} catch (NumberFormatException e) {
			unPaidBills = 0;
		}

		userSession.setNumberOfUnPaidBills(unPaidBills);
		// The SSO links are handed straight to AreaRegistry with no filtering.
		areaRegistry.setItems(deviceProperties.getSsoLinks());
	}

	/**
	 * Registers the device token together with the application and device information.
	 *
	 * @param tenantId     Current tenant identifier.
	 * @param tokenValue   Token used to identify each mobile device.
	 * @param applications Application information included in the request.
	 * @param device       The DeviceInfo object containing device information.
	 */
	public static void sendMessage(
										  String tenantId,
										  String tokenValue,
										  ApplicationInfo2 applications,
										  DeviceInfo device
	) {
		// Builds the credentials from the tenant id and token, wraps them with the application and
		// device information in a SecureNowRequest, and registers it.
		try {
			AccessTokenApi tokenApi = ServiceLocator.getInstance(AccessTokenApi.class);
			LoginCredentials login = new LoginCredentials();
			login.setTenantId(tenantId);
			login.setDeviceToken(tokenValue);

			SecureNowRequest secureNowRequest = new SecureNowRequest();
			secureNowRequest.setCredentials(login);
			secureNowRequest.setApplicationInfo(applications);
			secureNowRequest.setDeviceInfo(device);

			// If this call throws ServiceException, the method returns normally and the caller
			// gets no signal that registration failed.
			tokenApi.registerDeviceToken(secureNowRequest);
		} catch (ServiceException error) {
		}
	}

	/**
	 * Determine if a given string is affirmative value.
	 *
	 * @param value String value to check
	 * @return true if the value matches one of the affirmative constants, case insensitive
	 */
	private static boolean isAffirmative(String value) {
		// A null value returns false before any comparison, so callers can pass missing flags.
		if (value == null) {
			// decoded message strings are built but not used
			StringDecoder.getChars(805, "");
			R$1.toString("", 70 + 8);
			return false;
		} else if (StringDecoder.getChars(10, "").equalsIgnoreCase(value)) {
			return true;
		} else if (StringDecoder.getChars(196, "").equalsIgnoreCase(value)) {
			return true;
		} else if (R$1.toString("", 34).equalsIgnoreCase(value)) {
			return false;
		} else if (StringDecoder.getChars(6, "").equalsIgnoreCase(value)) {
			return false;
		} else {
			// decoded message strings are built but not used
			R$1.toString("", 32);
			new StringBuilder().append(R$1.toString("", 41 * 27)).append(value)
					.append(StringDecoder.getChars(646 / 153, "")).toString();
			return false;
		}
	}

	/**
	 * Convert the corresponding account kind.
	 *
	 * @param value String representing a kind of user.
	 * @return The UserSession.AccountKind object corresponding to the value string, DEFAULT if none matches.
	 */
	private static UserSession.AccountKind toAccountKind(String value) {
		// Compares the value, ignoring case, against two strings from StringDecoder. A match gives
		// FIRST or SECOND and anything else gives DEFAULT. The value must be non-null, because it
		// is the receiver of equalsIgnoreCase.
		try {
			if (value.equalsIgnoreCase(StringDecoder.getChars(40, ""))) {
				return UserSession.AccountKind.FIRST;
			} else if (value.equalsIgnoreCase(StringDecoder.getChars(35, ""))) {
				return UserSession.AccountKind.SECOND;
			}

			return UserSession.AccountKind.DEFAULT;
		} catch (ServiceException e) {
			return null;
		}
	}

	/**
	 * Convert the corresponding status code.
	 *
	 * @param value String representing a status code.
	 * @return The UserSession.StatusCode object corresponding to the value string, DEFAULT if none matches.
	 */
	private static UserSession.StatusCode toStatusCode(String value) {
		// Same scheme as toAccountKind without the try block. A non-null value equal to either
		// decoder string, ignoring case, gives FIRST or SECOND, and any other value gives DEFAULT.
		if (value.equalsIgnoreCase(StringDecoder.getChars(2115, ""))) {
			return UserSession.StatusCode.FIRST;
		} else if (value.equalsIgnoreCase(StringDecoder.getChars(459, ""))) {
			return UserSession.StatusCode.SECOND;
		}
		return UserSession.StatusCode.DEFAULT;
	}
}
