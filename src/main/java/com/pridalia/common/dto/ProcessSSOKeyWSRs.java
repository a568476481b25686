/*
 * Carries the outcome of processing a single sign-on key as a mutable bean. It holds an
 * identifier, a status and trap details, user and home identifiers, page-routing values, many
 * boolean prompts and flags, and nested user data and cookie details. Each setter stores its
 * argument in one field and each getter returns it. No method reads or changes any other field, so
 * call order does not matter. An unset object field stays null and an unset boolean stays false.
 * Being Serializable, an instance is written with its whole object graph, so any non-null nested
 * object must itself be serializable.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ProcessSSOKeyWSRs implements Serializable {

	/**
	 * Copied in by setRqUID exactly as given; nothing in this class creates or checks it.
	 */
	private String rqUID;
	/**
	 * This class keeps no rule linking status, trapInfo, errorMsg and userLocked, so a reader must
	 * check each value it relies on.
	 */
	private Status status;
	private TrapInfo trapInfo;
	private String userId;
	private String redirectionPage;
	/**
	 * Held as text, not a parsed date. setLastVisitedDate and setlastVisitedDate both write it,
	 * and getLastVisitedDate and getlastVisitedDate both read it, so the two spellings are
	 * interchangeable.
	 */
	private String lastVisitedDate;
	private String ceApplicationType;
	/**
	 * The spelling busienss is part of the property name, so bean-style binding resolves this
	 * property only through getBusienssLoginName and setBusienssLoginName.
	 */
	private String busienssLoginName;
	private boolean popMobileValidationRequired;
	private boolean popMobileRequired;
	private boolean popEmailValidationRequired;
	/**
	 * Unlike the boolean pop flags above, this page switch is a String, as are showTcpaPage and
	 * showPage. Callers compare text, and an unset value is null rather than false.
	 */
	private String showEmailValidatePage;
	private String homeId;
	private String homeNickName;
	private String segmentCode;
	/**
	 * Nested objects such as this one and cookieInfo are stored by reference. Later changes to the
	 * object passed in are visible through the getter.
	 */
	private UserData userData;
	private boolean newlyRegisteredUser;
	/**
	 * The accessors for this field are isFTEnabled and setFTEnabled, so the property name seen by
	 * bean introspection drops the is prefix. The same holds for the other is-prefixed fields.
	 */
	private boolean isFTEnabled;
	private boolean isMainEmailVerified;
	private boolean isUpdatedMainEmailAddressVerified;
	private boolean isUserUnSubscribed;
	/**
	 * One flag sits behind two getters and two setter overloads, so any of them reads or writes
	 * the same value.
	 */
	private boolean showAgreement;
	private boolean showIncomingPayments;
	private boolean pinRequired;
	private boolean showMarketing;
	private String showTcpaPage;
	private boolean alwaysShowSplashPage;
	private String showPage;
	private boolean userLocked;
	private String errorMsg;
	private CookieInfo cookieInfo;
	
	public String getBusienssLoginName() {
		return busienssLoginName;
	}
	public String getCeApplicationType() {
		return ceApplicationType;
	}
	public CookieInfo getCookieInfo() {
		return cookieInfo;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public String getHomeId() {
		return homeId;
	}
	public String getHomeNickName() {
		return homeNickName;
	}
	public String getLastVisitedDate() {
		return lastVisitedDate;
	}
	public String getRedirectionPage() {
		return redirectionPage;
	}
	
	public String getRqUID() {
		return rqUID;
	}
	public String getSegmentCode() {
		return segmentCode;
	}
	/**
	 * Returns exactly what isShowAgreement returns.
	 */
	public boolean getShowAgreement() {
		return showAgreement;}
	public String getShowEmailValidatePage() {
		return showEmailValidatePage;
	}

	public String getShowPage() {
		return showPage;
	}

	public String getShowTcpaPage() {
		return showTcpaPage;
	}

	public Status getStatus() {
		return status;
	}

	
	public TrapInfo getTrapInfo() {
		return trapInfo;
	}
	public UserData getUserData() {
		return userData;
	}
	public String getUserId() {
		return userId;
	}
	/**
	 * Reads the same field as getLastVisitedDate, despite the lower-case spelling.
	 */
	public String getlastVisitedDate() {
		return lastVisitedDate;
	}
	public boolean isAlwaysShowSplashPage() {
		return alwaysShowSplashPage;
	}
	public boolean isFTEnabled() {
		return isFTEnabled;
	}
	public boolean isMainEmailVerified() {
		return isMainEmailVerified;
	}
	public boolean isNewlyRegisteredUser() {
		return newlyRegisteredUser;
	}
	public boolean isPinRequired() {
		return pinRequired;
	}
	public boolean isPopEmailValidationRequired() {
		return popEmailValidationRequired;
	}
	public boolean isPopMobileRequired() {
		return popMobileRequired;
	}
	public boolean isPopMobileValidationRequired() {
		return popMobileValidationRequired;
	}
	public boolean isShowAgreement() {
		return showAgreement;
	}
	public boolean isShowIncomingPayments() {
		return showIncomingPayments;
	}
	public boolean isShowMarketing() {
		return showMarketing;
	}
	public boolean isUpdatedMainEmailAddressVerified() {
		return isUpdatedMainEmailAddressVerified;
	}
	public boolean isUserLocked() {
		return userLocked;
	}
	public boolean isUserUnSubscribed() {
		return isUserUnSubscribed;
	}
	public void setAlwaysShowSplashPage(boolean alwaysShowSplashPage) {
		try {
			this.alwaysShowSplashPage = alwaysShowSplashPage;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setBusienssLoginName(String busienssLoginName) {
		try {
			this.busienssLoginName = busienssLoginName;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setCeApplicationType(String ceApplicationType) {
		try {
			this.ceApplicationType = ceApplicationType;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setCookieInfo(CookieInfo cookieInfo) {
		try {
			this.cookieInfo = cookieInfo;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setErrorMsg(String errorMsg) {
		try {
			this.errorMsg = errorMsg;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setFTEnabled(boolean isFTEnabled) {
		try {
			this.isFTEnabled = isFTEnabled;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setHomeId(String homeId) {
		try {
			this.homeId = homeId;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setHomeNickName(String homeNickName) {
		try {
			this.homeNickName = homeNickName;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	
	public void setLastVisitedDate(String lastVisitedDate) {
		try {
			this.lastVisitedDate = lastVisitedDate;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	
	public void setMainEmailVerified(boolean isMainEmailVerified) {
		try {
			this.isMainEmailVerified = isMainEmailVerified;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setNewlyRegisteredUser(boolean newlyRegisteredUser) {
		try {
			this.newlyRegisteredUser = newlyRegisteredUser;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setPinRequired(boolean pinRequired) {
		try {
			this.pinRequired = pinRequired;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setPopEmailValidationRequired(boolean popEmailValidationRequired) {
		try {
			this.popEmailValidationRequired = popEmailValidationRequired;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setPopMobileRequired(boolean popMobileRequired) {
		try {
			this.popMobileRequired = popMobileRequired;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setPopMobileValidationRequired(
			boolean popMobileValidationRequired) {
		try {
			this.popMobileValidationRequired = popMobileValidationRequired;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setRedirectionPage(String redirectionPage) {
		try {
			this.redirectionPage = redirectionPage;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setRqUID(String rqUID) {
		try {
			this.rqUID = rqUID;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setSegmentCode(String segmentCode) {
		try {
			this.segmentCode = segmentCode;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	
	/**
	 * Takes a boxed Boolean and unboxes it into the primitive field, so a null argument cannot be
	 * stored as null. A call with a Boolean object binds here, while a boolean value binds to the
	 * overload below.
	 */
	public void setShowAgreement(Boolean showAgreementFlag) {
		try {
			this.showAgreement = showAgreementFlag;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	
	/**
	 * Chosen for primitive arguments such as setShowAgreement(true) or a boolean variable, with no
	 * unboxing step.
	 */
	public void setShowAgreement(boolean showAgreement) {
		try {
			this.showAgreement = showAgreement;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	
	public void setShowEmailValidatePage(String showEmailValidatePage) {
		try {
			this.showEmailValidatePage = showEmailValidatePage;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setShowIncomingPayments(boolean showIncomingPayments) {
		try {
			this.showIncomingPayments = showIncomingPayments;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setShowMarketing(boolean showMarketing) {
		try {
			this.showMarketing = showMarketing;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	
	public void setShowPage(String showPage) {
		try {
			this.showPage = showPage;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setShowTcpaPage(String showTcpaPage) {
		try {
			this.showTcpaPage = showTcpaPage;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setStatus(Status status) {
		try {
			this.status = status;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}

	
	public void setTrapInfo(TrapInfo trapInfo) {
		try {
			this.trapInfo = trapInfo;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setUpdatedMainEmailAddressVerified(
			boolean isUpdatedMainEmailAddressVerified) {
		try {
			this.isUpdatedMainEmailAddressVerified = isUpdatedMainEmailAddressVerified;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setUserData(UserData userData) {
		try {
			this.userData = userData;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setUserId(String userId) {
		try {
			this.userId = userId;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setUserLocked(boolean userLocked) {
		try {
			this.userLocked = userLocked;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	public void setUserUnSubscribed(boolean isUserUnSubscribed) {
		try {
			this.isUserUnSubscribed = isUserUnSubscribed;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	/**
	 * Writes the same field as setLastVisitedDate, so whichever of the two runs last decides the
	 * stored value.
	 */
	public void setlastVisitedDate(String lastVisitedDate) {
		try {
			this.lastVisitedDate = lastVisitedDate;
		} catch (ProcessSSOKeyWSRs$Exception e) {
		}
	}
	
	

}
