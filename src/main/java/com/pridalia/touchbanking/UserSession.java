/*
 * Keeps the current tenant's and user's state in plain fields. Setters store values as the tenant,
 * device-token and login replies arrive, and differently named getters read them back, so one
 * field often answers several questions. Nothing here is persisted or synchronized, and every
 * value lasts only as long as this object. A few getters derive their result: step-up checks
 * combine the password-or-fingerprint login flag with a list of sensitive transaction names, the
 * timeout is converted from seconds, and the enrollment getters prefer the login's record over the
 * tenant's.
 */
package com.pridalia.touchbanking;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * In-memory state of the current tenant and logged-in user. Bound as a singleton
 * (ServiceBindingModule2); TouchBankingMapper fills it from the tenant, device-token and
 * login responses, the screens read it.
 */
public class UserSession {

    public enum LoginMode { NORMAL, FINGERPRINT, INSTANT_BALANCE, UPDATED }

    public enum LoginType { FINGERPRINT }

    public enum Feature {
        ACTIVE, CONFIRMATION, SELECT_ACCOUNT, REVIEW_PAYMENT, SKIP_PAYMENT_SUMMARY,
        RECURRING_TRANSFERS, PAYMENTS_PLUGIN, CARD_ACCESS, ACCOUNT_ACCESS
    }

    public enum FeatureState { LOADING, READY, UNAVAILABLE }

    public enum SessionLevel { NONE, GUEST, DEFAULT }

    public enum ProductType { DEFAULT, PREMIUM }

    /** Notifi push enablement; the mapper writes FIRST, NotifiFeature reads PREFERRED. */
    public enum AccountKind {
        FIRST, SECOND, DEFAULT;
        /**
         * PREFERRED is the same instance as FIRST, so a value written as FIRST compares equal to
         * PREFERRED with ==; the field starts at DEFAULT, which matches neither.
         */
        public static final AccountKind PREFERRED = FIRST;
    }

    /** Broadcast-alert enablement; the mapper writes FIRST/DEFAULT, NotifiFeature reads SECONDARY/REGISTERED. */
    public enum StatusCode {
        FIRST, SECOND, DEFAULT;
        /**
         * SECONDARY is the same instance as FIRST and REGISTERED the same as DEFAULT, so the
         * initial statusCode of DEFAULT already reads as REGISTERED before the mapper writes
         * anything.
         */
        public static final StatusCode SECONDARY = FIRST;
        public static final StatusCode REGISTERED = DEFAULT;
    }

    public enum FingerprintState { ENROLLED, REGISTERED, INVALIDATED, REJECTED }

    public enum PendingNavigation { a, b, c_2, d }

    public enum AccessMode { LIMITED, VIEW_ONLY }

    public enum TransferAccess { DISABLED }

    public enum Mode { ACTIVE, PASSIVE }

    public enum Capability { REQUIRED }

    public enum SettingsState { a }

    /**
     * A long, so sessionTimeout * SECOND_MILLIS is computed in long arithmetic and cannot overflow
     * int there.
     */
    private static final long SECOND_MILLIS = 1000L;

    // tenant
    private String tenantId;
    private String tenantName;
    private String businessUnit;
    private String affiliationDisclosure;
    private String companionAppEnablement;
    /**
     * Seconds as the tenant sends them; only getSessionTimeoutMillis and getMaxInterval read it.
     */
    private int sessionTimeout;
    private EnrollmentRecord tenantEnrollmentRecord;

    // device / login
    private String deviceToken;
    /**
     * The session id; sessionToken() returns it, and isSessionValid needs it to be non-null.
     */
    private String sessionId;
    private boolean flagged;
    private boolean registered;
    /**
     * Written by both setLoggedIn and setDeviceSettingsLoaded, and read by isLoggedIn, isSignedIn,
     * isAuthenticated, isLogoutEnabled and isSessionValid, so whichever setter ran last decides
     * all of them.
     */
    private boolean loggedIn;
    /**
     * Starts false, so until setSessionActive(true) is called every sensitive action reports that
     * it needs step-up.
     */
    private boolean fullyAuthenticated;
    private boolean deviceSettingsReceived;
    private boolean busy;
    private boolean mockApi;
    private boolean active;
    private boolean tcsUpdated;
    /**
     * setMustAcceptTCs, setTermsRequired and setTermsPending all write this one flag, so the last
     * of them to run wins; hasSavedAccounts reads it.
     */
    private boolean mustAcceptTCs;
    /**
     * Written by both setTerms and setProfile, and read by getTerms and getTermsContent.
     */
    private String terms;
    private String profile;
    private String settingsState;
    private LoginMode loginMode;
    private LoginType loginType;
    /**
     * Null until setLoginType(FINGERPRINT) sets it to REGISTERED; no other code in this class
     * changes it.
     */
    private FingerprintState fingerprintState;
    /**
     * Starts at a rather than null, so getPendingNavigation returns null only after null is set
     * explicitly.
     */
    private PendingNavigation pendingNavigation = PendingNavigation.a;
    /**
     * The login's enrollment record. getFingerprintStatus and getPromptState read it first and use
     * tenantEnrollmentRecord only while this is null.
     */
    private EnrollmentRecord enrollmentRecord;

    // enablements and links
    private String analyticsLink;
    private boolean marketingMessage;
    private String userManagementEnablement;
    private String accountCreateEnablement;
    private String accountCreateLink;
    private String locationLink;
    private String locationCategoriesLink;
    private String appReviewLink;
    private String transactionImageLink;
    private String personalPaymentLink;
    private String balanceLink;
    private String statementLink;
    /**
     * Starts at DEFAULT, so the four level getters return a non-null value before any reply is
     * stored.
     */
    private SessionLevel sessionLevel = SessionLevel.DEFAULT;
    private ProductType productType = ProductType.DEFAULT;
    private AccountKind accountKind = AccountKind.DEFAULT;
    private StatusCode statusCode = StatusCode.DEFAULT;
    private String transferNowEnablement;
    private String secureNowEnablement;
    private String outOfBandAuthenticationEnablement;
    private String outOfBandAuthenticationStatus;
    private String outOfBandAuthenticationAddPhoneEnablement;
    private String outOfBandAuthenticationAddNickNameEnablement;
    /**
     * Starts as an empty list, but the setter accepts null; getRegisteredPhones then returns a
     * fresh empty list.
     */
    private List<String> outOfBandAuthenticationModifiablePhones = new ArrayList<>();
    private String transfersMemoEnablement;
    private String transferTypesEnablement;
    private String transactionSearchEnablement;
    private String eStatementsEnablement;
    private String eStatementsProvider;
    private String immediateFundEnablement;
    private String actionableAlertsEnablement;
    private String scheduledAlertsEnablement;
    private String chatEnablement;
    private String personalPaymentStatus;
    private String billPaymentsEnablement;
    private String billPaymentsPresentmentEnablement;
    private boolean billCountSpecified;
    private Integer billCount;
    private int numberOfUnPaidBills;
    private String remoteDepositCaptureEnabled;
    private String rdcVideoCaptureEnablement;
    private String showRDCActivationTab;
    private String creditCardEnablement;
    /**
     * Names of the transactions that need step-up after a fingerprint login, matched against
     * Feature names ignoring case. The setter may store null, and
     * requiresReauthentication(Feature) then treats no feature as sensitive.
     */
    private List<String> onDeviceAuthSensitiveTransactions = new ArrayList<>();

    // credit score
    private int creditScore;
    private int notificationCount;
    /**
     * Only updateScore changes this, moving it from LOADING to READY; nothing in this class sets
     * UNAVAILABLE or moves it back.
     */
    private FeatureState scoreState = FeatureState.LOADING;

    // state that no caller in the tree writes yet
    private final Set<Feature> enabledFeatures = EnumSet.noneOf(Feature.class);
    private String userId;
    private String userType = "";
    private String userStatus;
    private String planCode;
    private String regionCode;
    private String lockState;
    private String promptState;
    private String statusFlag = "";
    private String storedToken;
    private String storedValue;
    private String dynamicLink;
    private String dynamicLinkKey = "";
    private String selectedAccountId;
    private String navigationTarget = "";
    private String ssoKey;
    private boolean settingsEnabled;
    private Mode mode;
    private final Set<Capability> capabilities = EnumSet.noneOf(Capability.class);
    private AccessMode accessMode;
    private TransferAccess transferAccess;
    private boolean extendedIdleTimeout;
    private boolean promptSuppressed;
    private boolean savedAccounts;
    private boolean unlockRequired;
    private boolean savedCredentials;
    private boolean transferAccounts;
    private boolean depositEnabled;
    private boolean enrolled;
    private boolean billPaymentMode;
    private boolean billsEnabled;
    private boolean ready;
    private boolean displayStatus;
    private boolean defaultSession;
    private boolean subscriber;

    // ---- tenant ----
    public void setTenantId(String tenantId) { this.tenantId = tenantId; }
    public void setTenantName(String tenantName) { this.tenantName = tenantName; }
    public void setBusinessUnit(String businessUnit) { this.businessUnit = businessUnit; }
    public void setAffiliationDisclosure(String affiliationDisclosure) { this.affiliationDisclosure = affiliationDisclosure; }
    public void setCompanionAppEnablement(String companionAppEnablement) { this.companionAppEnablement = companionAppEnablement; }
    public void setSessionTimeout(int sessionTimeout) { this.sessionTimeout = sessionTimeout; }
    public void setTenantEnrollmentRecord(EnrollmentRecord record) { this.tenantEnrollmentRecord = record; }

    /** Tenant name (the name of a saved bank entry). */
    public String getIdentifier() { return tenantName; }
    public String getAffiliation() { return affiliationDisclosure; }
    /** Companion-app enablement of the tenant. */
    public String getBankCode() { return companionAppEnablement; }

    /** The tenant's session timeout, sent in seconds. */
    public long getSessionTimeoutMillis() { return sessionTimeout * SECOND_MILLIS; }
    /**
     * getSessionTimeoutMillis multiplies in long, so 900 seconds gives 900000; this cast to int
     * keeps such values, but anything above Integer.MAX_VALUE milliseconds (about 2147483 seconds)
     * wraps.
     */
    public int getMaxInterval() { return (int) getSessionTimeoutMillis(); }

    // ---- saved-bank entry parts (FingerprintRegistrar builds an AuthToken2 from them) ----
    public String getUserName() { return tenantId; }
    public String getSessionToken() { return tenantName; }
    public String getProfileId() { return deviceToken; }
    public boolean hasSavedCredentials() { return savedCredentials; }

    // ---- device / login ----
    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    /**
     * Returns the session id, unlike getSessionToken, which returns the tenant name.
     */
    public String sessionToken() { return sessionId; }
    public void setFlagged(boolean flagged) { this.flagged = flagged; }
    public void setRegistered(boolean registered) { this.registered = registered; }
    /**
     * Reads the flag that setRegistered writes.
     */
    public boolean isActivated() { return registered; }

    public void setLoggedIn(boolean loggedIn) { this.loggedIn = loggedIn; }
    /**
     * Writes loggedIn, the same flag as setLoggedIn. deviceSettingsReceived, which isPushEnabled
     * reads, is set only by setDeviceSettingsReceived.
     */
    public void setDeviceSettingsLoaded(boolean loaded) { this.loggedIn = loaded; }
    public void setDeviceSettingsReceived(boolean received) { this.deviceSettingsReceived = received; }
    public boolean isLoggedIn() { return loggedIn; }
    public boolean isSignedIn() { return loggedIn; }
    public boolean isAuthenticated() { return loggedIn; }
    /**
     * Needs both the flag and a stored session id, so after setLoggedIn(true) it stays false until
     * setSessionId stores a non-null value.
     */
    public boolean isSessionValid() { return loggedIn && sessionId != null; }
    public boolean isLogoutEnabled() { return loggedIn; }

    /** True after a password login, false after a fingerprint login. */
    public void setSessionActive(boolean fullyAuthenticated) { this.fullyAuthenticated = fullyAuthenticated; }

    /** A sensitive action needs step-up when the user did not log in with the password. */
    public boolean requiresReauthentication(boolean sensitive) { return sensitive && !fullyAuthenticated; }

    /**
     * True only when the login was not by password and the sensitive list names this feature,
     * compared by name ignoring case. For example, a list holding card_access makes CARD_ACCESS
     * need step-up after a fingerprint login, while a null list lets every feature pass.
     */
    public boolean requiresReauthentication(Feature feature) {
        return !fullyAuthenticated && onDeviceAuthSensitiveTransactions != null
                && containsIgnoreCase(onDeviceAuthSensitiveTransactions, feature.name());
    }

    /**
     * Follows the same rule as requiresReauthentication(boolean): a sensitive link is blocked only
     * while the login was not by password.
     */
    public boolean isLinkBlocked(boolean sensitive) { return requiresReauthentication(sensitive); }

    public void setBusy(boolean busy) { this.busy = busy; }
    public void setMockApi(boolean mockApi) { this.mockApi = mockApi; }
    public void setActive(boolean active) { this.active = active; }
    /** The terms text that LoginPresenter fetched (TermsErrorsHandler); the terms screen reads it as getTermsContent. */
    public void setProfile(String profile) { this.terms = profile; }
    public void setSettingsState(String settingsState) { this.settingsState = settingsState; }

    public void setTCsUpdated(boolean tcsUpdated) { this.tcsUpdated = tcsUpdated; }
    public void setMustAcceptTCs(boolean mustAcceptTCs) { this.mustAcceptTCs = mustAcceptTCs; }
    public void setTermsRequired(boolean required) { this.mustAcceptTCs = required; }
    public void setTermsPending(boolean pending) { this.mustAcceptTCs = pending; }
    public void setTerms(String terms) { this.terms = terms; }
    public String getTerms() { return terms; }
    public String getTermsContent() { return terms; }

    public LoginMode getLoginMode() { return loginMode; }
    public void setLoginMode(LoginMode loginMode) { this.loginMode = loginMode; }

    /** A fingerprint login type is set once the device token is registered. */
    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
        // Only FINGERPRINT changes the state; null leaves fingerprintState as it was, so passing
        // null later does not clear REGISTERED.
        if (loginType == LoginType.FINGERPRINT) {
            this.fingerprintState = FingerprintState.REGISTERED;
        }
    }

    public FingerprintState getFingerprintState() { return fingerprintState; }

    /** The on-device-auth (fingerprint) enablement, kept in the enrollment record's last field. */
    public String getFingerprintStatus() {
        // Uses the login's record when it has been stored, otherwise the tenant's record, and
        // returns null when neither has been stored.
        EnrollmentRecord record = enrollmentRecord != null ? enrollmentRecord : tenantEnrollmentRecord;
        return record == null ? null : record.getHint();
    }

    public PendingNavigation getPendingNavigation() { return pendingNavigation; }
    public void setPendingNavigation(PendingNavigation pendingNavigation) { this.pendingNavigation = pendingNavigation; }

    public void setEnrollmentRecord(EnrollmentRecord record) { this.enrollmentRecord = record; }

    // ---- enablements and links ----
    public void setAnalyticsLink(String link) { this.analyticsLink = link; }
    public void setMarketingMessage(boolean marketingMessage) { this.marketingMessage = marketingMessage; }
    public void setUserManagementEnablement(String value) { this.userManagementEnablement = value; }
    public void setAccountCreateEnablement(String value) { this.accountCreateEnablement = value; }
    public void setAccountCreateLink(String link) { this.accountCreateLink = link; }
    public void setLocationLink(String link) { this.locationLink = link; }
    public void setLocationCategoriesLink(String link) { this.locationCategoriesLink = link; }
    public void setAppReviewLink(String link) { this.appReviewLink = link; }
    /**
     * A null or empty link turns rating off; any other string, even one of spaces only, turns it
     * on.
     */
    public boolean isAppRatingEnabled() { return appReviewLink != null && !appReviewLink.isEmpty(); }
    public void setTransactionImageLink(String link) { this.transactionImageLink = link; }
    public void setPersonalPaymentLink(String link) { this.personalPaymentLink = link; }
    public void setBalanceLink(String link) { this.balanceLink = link; }
    public void setStatementLink(String link) { this.statementLink = link; }

    public void setSessionLevel(SessionLevel sessionLevel) { this.sessionLevel = sessionLevel; }
    public SessionLevel getSessionLevel() { return sessionLevel; }
    /**
     * All four level getters return the same field; no separate from-account or to-account level
     * is kept.
     */
    public SessionLevel getCurrentSessionLevel() { return sessionLevel; }
    public SessionLevel getFromAccountLevel() { return sessionLevel; }
    public SessionLevel getToAccountLevel() { return sessionLevel; }

    public void setProductType(ProductType productType) { this.productType = productType; }
    public ProductType getProductType() { return productType; }

    public void setAccountKind(AccountKind accountKind) { this.accountKind = accountKind; }
    public AccountKind getAccountKind() { return accountKind; }
    public void setStatusCode(StatusCode statusCode) { this.statusCode = statusCode; }
    public StatusCode getStatusCode() { return statusCode; }
    /** Push (Notifi) settings exist only once the user's device settings have arrived. */
    public boolean isPushEnabled() { return deviceSettingsReceived; }

    public void setTransferNowEnablement(String value) { this.transferNowEnablement = value; }
    public void setSecureNowEnablement(String value) { this.secureNowEnablement = value; }
    /**
     * This and getAuthenticationType both return the Secure Now enablement string as stored.
     */
    public String getSecureNowStatus() { return secureNowEnablement; }
    public String getAuthenticationType() { return secureNowEnablement; }

    public void setOutOfBandAuthenticationEnablement(String value) { this.outOfBandAuthenticationEnablement = value; }
    public void setOutOfBandAuthenticationStatus(String value) { this.outOfBandAuthenticationStatus = value; }
    public void setOutOfBandAuthenticationAddPhoneEnablement(String value) { this.outOfBandAuthenticationAddPhoneEnablement = value; }
    public void setOutOfBandAuthenticationAddNickNameEnablement(String value) { this.outOfBandAuthenticationAddNickNameEnablement = value; }
    public void setOutOfBandAuthenticationModifiablePhones(List<String> phones) { this.outOfBandAuthenticationModifiablePhones = phones; }
    /**
     * Returns the stored list itself when it is non-null, so a caller's changes to it alter the
     * session's list; only in the null case is a new empty list returned.
     */
    public List<String> getRegisteredPhones() {
        return outOfBandAuthenticationModifiablePhones != null ? outOfBandAuthenticationModifiablePhones : new ArrayList<>();
    }

    public void setTransfersMemoEnablement(String value) { this.transfersMemoEnablement = value; }
    public void setTransferTypesEnablement(String value) { this.transferTypesEnablement = value; }
    public void setTransactionSearchEnablement(String value) { this.transactionSearchEnablement = value; }
    public void setEStatementsEnablement(String value) { this.eStatementsEnablement = value; }
    public void setEStatementsProvider(String value) { this.eStatementsProvider = value; }
    /**
     * These two return the eStatements enablement and provider strings unchanged.
     */
    public String statementsStatus() { return eStatementsEnablement; }
    public String statementsProvider() { return eStatementsProvider; }

    public void setImmediateFundEnablement(String value) { this.immediateFundEnablement = value; }
    /**
     * Returns the immediate-fund enablement string as stored.
     */
    public String getUserRole() { return immediateFundEnablement; }
    public void setActionableAlertsEnablement(String value) { this.actionableAlertsEnablement = value; }
    public void setScheduledAlertsEnablement(String value) { this.scheduledAlertsEnablement = value; }
    public void setChatEnablement(String value) { this.chatEnablement = value; }
    public void setPersonalPaymentStatus(String value) { this.personalPaymentStatus = value; }

    public void setBillPaymentsEnablement(String value) { this.billPaymentsEnablement = value; }
    /**
     * Returns the bill payments enablement string as stored.
     */
    public String getBillpayStatus() { return billPaymentsEnablement; }
    public void setBillPaymentsPresentmentEnablement(String value) { this.billPaymentsPresentmentEnablement = value; }
    public void setBillCountSpecified(boolean billCountSpecified) { this.billCountSpecified = billCountSpecified; }
    public void setBillCount(Integer billCount) { this.billCount = billCount; }
    public void setNumberOfUnPaidBills(int numberOfUnPaidBills) { this.numberOfUnPaidBills = numberOfUnPaidBills; }

    public void setRemoteDepositCaptureEnabled(String value) { this.remoteDepositCaptureEnabled = value; }
    /**
     * Returns the remote deposit capture enablement string as stored.
     */
    public String getProductLine() { return remoteDepositCaptureEnabled; }
    public void setRdcVideoCaptureEnablement(String value) { this.rdcVideoCaptureEnablement = value; }
    public void setShowRDCActivationTab(String value) { this.showRDCActivationTab = value; }
    /**
     * Returns the RDC activation-tab string as stored.
     */
    public String getAccountType() { return showRDCActivationTab; }

    public void setCreditCardEnablement(String value) { this.creditCardEnablement = value; }
    /**
     * Returns the credit-card enablement string as stored.
     */
    public String getEnrollmentCode() { return creditCardEnablement; }
    public void setOnDeviceAuthSensitiveTransactions(List<String> transactions) { this.onDeviceAuthSensitiveTransactions = transactions; }

    // ---- credit score ----
    public void updateScore(int creditScore, int notificationCount) {
        // Stores both numbers and marks the score READY in the same call, so the READY state
        // always comes with the values of the latest update.
        this.creditScore = creditScore;
        this.notificationCount = notificationCount;
        this.scoreState = FeatureState.READY;
    }

    public int getCreditScore() { return creditScore; }
    public int getNotificationCount() { return notificationCount; }
    /**
     * getState and getScoreState both return the credit-score state only.
     */
    public FeatureState getState() { return scoreState; }
    public FeatureState getScoreState() { return scoreState; }

    // ---- read-only state ----
    public boolean isEnabled(Feature feature) { return enabledFeatures.contains(feature); }
    /**
     * Does the same lookup as isEnabled(Feature); the no-argument isEnabled reads settingsEnabled
     * instead and is unrelated to the feature set.
     */
    public boolean isFeatureEnabled(Feature feature) { return enabledFeatures.contains(feature); }
    public boolean isEnabled() { return settingsEnabled; }
    public Mode getMode() { return mode; }
    public boolean hasCapability(Capability capability) { return capabilities.contains(capability); }
    public AccessMode accessMode() { return accessMode; }
    public TransferAccess getTransferAccess() { return transferAccess; }
    public String getUserId() { return userId; }
    /**
     * Returns the boolean subscriber flag.
     */
    public boolean getSubscriberId() { return subscriber; }
    public String getUserType() { return userType; }
    public String getUserStatus() { return userStatus; }
    public String getPlanCode() { return planCode; }
    public String getRegionCode() { return regionCode; }
    public String getLockState() { return lockState; }
    /** The instant-balance enablement (login screen's instant balance button), kept in the enrollment record's first field. */
    public String getPromptState() {
        // Uses the same fallback as getFingerprintStatus: the login's record first, then the
        // tenant's, otherwise null.
        EnrollmentRecord record = enrollmentRecord != null ? enrollmentRecord : tenantEnrollmentRecord;
        return record == null ? null : record.getLabel();
    }
    public String getStatusFlag() { return statusFlag; }
    public String getStoredToken() { return storedToken; }
    public String getStoredValue() { return storedValue; }
    public String getDynamicLink() { return dynamicLink; }
    public String getDynamicLinkKey() { return dynamicLinkKey; }
    public String getSelectedAccountId() { return selectedAccountId; }
    public String getNavigationTarget() { return navigationTarget; }
    public String getSsoKey() { return ssoKey; }
    public boolean isExtendedIdleTimeout() { return extendedIdleTimeout; }
    public boolean isPromptSuppressed() { return promptSuppressed; }
    /** LoginPresenter's terms gate: the terms must be accepted (first time) / were updated, as the login response's properties say. */
    public boolean hasSavedAccounts() { return mustAcceptTCs; }
    /**
     * Reads tcsUpdated, which setTCsUpdated writes.
     */
    public boolean requiresUnlock() { return tcsUpdated; }
    public boolean hasTransferAccounts() { return transferAccounts; }
    public boolean isDepositEnabled() { return depositEnabled; }
    public boolean isEnrolled() { return enrolled; }
    public boolean isBillPaymentMode() { return billPaymentMode; }
    public boolean isBillsEnabled() { return billsEnabled; }
    public boolean isReady() { return ready; }
    public boolean getDisplayStatus() { return displayStatus; }
    public boolean useDefaultSession() { return defaultSession; }

    /**
     * Scans the list calling equalsIgnoreCase on the non-null feature name, so null entries never
     * match and an empty list gives false.
     */
    private static boolean containsIgnoreCase(List<String> values, String value) {
        for (String v : values) {
            if (value.equalsIgnoreCase(v)) {
                return true;
            }
        }
        return false;
    }
}
