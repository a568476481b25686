/*
 * Holds a snapshot of feature flags and settings that Gson fills from JSON, mapping each key named
 * in a @SerializedName annotation onto the field below it. Nearly every flag is a String rather
 * than a boolean, so callers read it through a getter and interpret the text themselves. A key
 * missing from the JSON leaves its field null, or 0 for the int timeout. Sixteen fields also have
 * setters that can overwrite the parsed value after loading. equals and hashCode agree on the same
 * 24 fields, a subset of those stored, while toString prints 25 fields between generated labels.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfig {
  
  /**
   * First field checked by equals and the seed of hashCode, so its hash is multiplied by 31 more
   * times than any other field's.
   */
  @SerializedName("analyticsEnablement")
  private String analyticsEnablement;
  
  /**
   * Read-only after parsing: it has no setter and is left out of equals, hashCode and toString, so
   * two configs differing only here compare equal.
   */
  @SerializedName("secureNowEnablement")
  private String secureNowEnablement;
  
  @SerializedName("outOfBandAuthenticationEnablement")
  private String outOfBandAuthenticationEnablement;

  @SerializedName("outOfBandAuthenticationAddPhoneEnablement")
  private String outOfBandAuthenticationAddPhoneEnablement;

  @SerializedName("outOfBandAuthenticationAddNickNameEnablement")
  private String outOfBandAuthenticationAddNickNameEnablement;

  /**
   * Gson builds this list from a JSON array, and it stays null when the key is absent. equals
   * compares it with List.equals, so the same numbers in a different order count as a different
   * config.
   */
  @SerializedName("outOfBandAuthenticationModifiablePhones")
  private List<String> outOfBandAuthenticationModifiablePhones;
  
  @SerializedName("marketingMessageEnablement")
  private String marketingMessageEnablement;
  
  @SerializedName("immediateFundEnablement")
  private String immediateFundEnablement;
  
  @SerializedName("actionableAlertsEnablement")
  private String actionableAlertsEnablement;

  @SerializedName("transactionSearchEnablement")
  private String transactionSearchEnablement;

  @SerializedName("transfersMemoEnablement")
  private String transfersMemoEnablement;

  @SerializedName("transferTypesEnablement")
  private String transferTypesEnablement;

  @SerializedName("chatEnablement")
  private String chatEnablement;
  
  @SerializedName("eStatementsEnablement")
  private String eStatementsEnablement;
  
  @SerializedName("userManagementEnablement")
  private String userManagementEnablement;
  
  @SerializedName("enrollmentEnablement")
  private String enrollmentEnablement;
    
  @SerializedName("accountCreateEnablement")
  private String accountCreateEnablement;
  
  /**
   * List equality and hashing here depend on Link's own equals and hashCode, applied element by
   * element in order.
   */
  @SerializedName("accountCreateLinks")
  private List<Link> accountCreateLinks;
  
  @SerializedName("enrollmentLinks")
  private List<Link> enrollmentLinks;

  @SerializedName("scheduledTransfersEnablement")
  private String scheduledTransfersEnablement;

  @SerializedName("recurringTransfersEnablement")
  private String recurringTransfersEnablement;

  @SerializedName("onDeviceAuthEnablement")
  private String onDeviceAuthEnablement;

  @SerializedName("notifiEnablement")
  private String notifiEnablement;
  
  @SerializedName("broadcastEnablement")
  private String broadcastEnablement;
  
  @SerializedName("instantBalanceEnablement")
  private String instantBalanceEnablement;

  @SerializedName("creditScoreEnablement")
  private String creditScoreEnablement;

  @SerializedName("creditScoreInAppEnablement")
  private String creditScoreInAppEnablement;

  @SerializedName("billpayPluginEnablement")
  private String billpayPluginEnablement;

  /**
   * A single String, unlike the List<Link> fields, and outside equals, hashCode and toString.
   */
  @SerializedName("billpayPluginEnrollmentLink")
  private String billpayPluginEnrollmentLink;

  @SerializedName("billpayPluginEnrollmentEnablement")
  private String billpayPluginEnrollmentEnablement;

  @SerializedName("cardControlsEnablement")
  private String cardControlsEnablement;

  @SerializedName("companionAppEnablement")
  private String companionAppEnablement;
  
  @SerializedName("locationEnablement")
  private String locationEnablement;

  @SerializedName("locationCategoriesEnablement")
  private String locationCategoriesEnablement;

  @SerializedName("appReviewEnablement")
  private String appReviewEnablement;

  /**
   * Printed by toString but not compared by equals or hashed, so two equal configs can still print
   * differently.
   */
  @SerializedName("splunkMintEnablement")
  private String splunkMintEnablement;

  /**
   * A primitive, so it reads 0 rather than null when the JSON lacks the key; its unit is not fixed
   * by this class. It is outside equals, hashCode and toString.
   */
  @SerializedName("sessionTimeout")
  private int sessionTimeout;
  
  @SerializedName("appSupportPhone")
  private String appSupportPhone;
  
  @SerializedName("affiliationDisclosure")
  private String affiliationDisclosure;

  /**
   * The explicit null matches the default. Both downtime fields take part in equals, hashCode and
   * toString.
   */
  @SerializedName("downTimeMessageUrl")
  private String downTimeMessageUrl = null;

  @SerializedName("downTimeOffTag")
  private String downTimeOffTag = null;
  
  public String getOutOfBandAuthenticationEnablement() {
	  return outOfBandAuthenticationEnablement;
  }
  
  /**
   * Replaces the parsed value. Because this field is hashed, changing it while the config sits in
   * a hash-based collection leaves it under a stale hash.
   */
  public void setAppReviewEnablement(String val){
    try{
      this.appReviewEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }
  
  /**
   * Stores the caller's list reference as given. Later edits to that list show through
   * getEnrollmentLinks and change the results of equals and hashCode.
   */
  public void setEnrollmentLinks(List<Link> val){
    try{
      this.enrollmentLinks = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }

  public String getOnDeviceAuthEnablement() {
    return onDeviceAuthEnablement;
  }
  
  public String getUserManagementEnablement() {
    return userManagementEnablement;
  }

  
  public String getAccountCreateEnablement() {
    return accountCreateEnablement;
  }

 
  /**
   * Returns the stored list itself, so a caller that edits it edits this config. It may be null
   * when the JSON had no such array.
   */
  public List<Link> getAccountCreateLinks() {
    return accountCreateLinks;
  }


  /**
   * Returns 0 when the key was absent from the JSON, so callers cannot tell a missing key from an
   * explicit zero.
   */
  public int getSessionTimeout() {
    return sessionTimeout;
  }

  public String getAppSupportPhone() {
    return appSupportPhone;
  }
  
  public String getAffiliationDisclosure() {
    return affiliationDisclosure;
  }
  
  /**
   * With no setter, this value can only come from parsing.
   */
  public String getSecureNowEnablement() {
    return secureNowEnablement;
  }

  public String getMarketingMessageEnablement() {
    return this.marketingMessageEnablement;
  }
  
  public String getImmediateFundEnablement(){
    return this.immediateFundEnablement;
  }
  
  public String getActionableAlertsEnablement() {
    return this.actionableAlertsEnablement;
  }

  public String getTransactionSearchEnablement() { return this.transactionSearchEnablement; }

  public String getTransfersMemoEnablement() { return this.transfersMemoEnablement; }

  public String getTransferTypesEnablement() { return this.transferTypesEnablement; }

  public String getChatEnablement() {
    return chatEnablement;
  }

  public String getOutOfBandAuthenticationAddPhoneEnablement() {
    return outOfBandAuthenticationAddPhoneEnablement;
  }

  public void setCardControlsEnablement(String val){
    try{
      this.cardControlsEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }

  public void setAccountCreateLinks(List<Link> val){
    try{
      this.accountCreateLinks = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }

  public String getOutOfBandAuthenticationAddNickNameEnablement() {
    return outOfBandAuthenticationAddNickNameEnablement;
  }

  /**
   * This flag is outside equals, hashCode and toString, so changing it leaves equality and the
   * printed form untouched.
   */
  public void setCompanionAppEnablement(String val){
    try{
      this.companionAppEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }

  /**
   * May return null when the JSON lacked the array, so check for null before iterating.
   */
  public List<String> getOutOfBandAuthenticationModifiablePhones() {
  	return outOfBandAuthenticationModifiablePhones;
  }

  public void setLocationEnablement(String val){
    try{
      this.locationEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }

	public String getCardControlsEnablement() {
    return this.cardControlsEnablement;
  }

  public void setLocationCategoriesEnablement(String val){
    try{
      this.locationCategoriesEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }
  
	/**
	 * Matches on exact runtime class through getClass, so an instance of any subclass never equals
	 * a plain AppConfig. The fields skipped here include sessionTimeout, secureNowEnablement, the
	 * transfer and billpay flags, companionAppEnablement and splunkMintEnablement. For example,
	 * two configs whose sessionTimeout values differ but whose other compared fields match still
	 * return true.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AppConfig other = (AppConfig) obj;
		// Each block treats two nulls as a match and a null against a non-null as a mismatch. It
		// calls equals only on a non-null left side, so a missing key never throws.
		if (analyticsEnablement == null) {
			if (other.analyticsEnablement != null)
				return false;
		} else if (!analyticsEnablement.equals(other.analyticsEnablement))
			return false;
		if (userManagementEnablement == null) {
			if (other.userManagementEnablement != null)
				return false;
		} else if (!userManagementEnablement.equals(other.userManagementEnablement))
			return false;
		if (enrollmentEnablement == null) {
			if (other.enrollmentEnablement != null)
				return false;
		} else if (!enrollmentEnablement.equals(other.enrollmentEnablement))
			return false;
		if (accountCreateEnablement == null) {
			if (other.accountCreateEnablement != null)
				return false;
		} else if (!accountCreateEnablement.equals(other.accountCreateEnablement))
			return false;
		// Delegates to List.equals, which requires the same size and pairwise-equal elements in
		// the same order.
		if (accountCreateLinks == null) {
			if (other.accountCreateLinks != null)
				return false;
		} else if (!accountCreateLinks.equals(other.accountCreateLinks))
			return false;
		if (enrollmentLinks == null) {
			if (other.enrollmentLinks != null)
				return false;
		} else if (!enrollmentLinks.equals(other.enrollmentLinks))
			return false;
		if (onDeviceAuthEnablement == null) {
			if (other.onDeviceAuthEnablement != null)
				return false;
		} else if (!onDeviceAuthEnablement.equals(other.onDeviceAuthEnablement))
			return false;
		if (notifiEnablement == null) {
			if (other.notifiEnablement != null)
				return false;
		} else if (!notifiEnablement.equals(other.notifiEnablement))
			return false;
		if (broadcastEnablement == null) {
			if (other.broadcastEnablement != null)
				return false;
		} else if (!broadcastEnablement.equals(other.broadcastEnablement))
			return false;
		if (instantBalanceEnablement == null) {
			if (other.instantBalanceEnablement != null)
				return false;
		} else if (!instantBalanceEnablement.equals(other.instantBalanceEnablement))
			return false;
		if (locationEnablement == null) {
			if (other.locationEnablement != null)
				return false;
		} else if (!locationEnablement.equals(other.locationEnablement))
			return false;
		if (locationCategoriesEnablement == null) {
			if (other.locationCategoriesEnablement != null)
				return false;
		} else if (!locationCategoriesEnablement.equals(other.locationCategoriesEnablement))
			return false;
		if (downTimeMessageUrl == null) {
			if (other.downTimeMessageUrl != null)
				return false;
		} else if (!downTimeMessageUrl.equals(other.downTimeMessageUrl))
			return false;
		if (downTimeOffTag == null) {
			if (other.downTimeOffTag != null)
				return false;
		} else if (!downTimeOffTag.equals(other.downTimeOffTag))
			return false;
		if (appReviewEnablement == null) {
			if (other.appReviewEnablement != null)
				return false;
		} else if (!appReviewEnablement.equals(other.appReviewEnablement))
			return false;
		if (immediateFundEnablement == null) {
			if (other.immediateFundEnablement != null)
				return false;
		} else if (!immediateFundEnablement.equals(other.immediateFundEnablement))
			return false;
		if (actionableAlertsEnablement == null) {
			if (other.actionableAlertsEnablement != null)
				return false;
		} else if (!actionableAlertsEnablement.equals(other.actionableAlertsEnablement))
			return false;
		// The four out-of-band fields are compared one after another. A mismatch in any of them
		// returns false before the remaining fields are read.
		if (outOfBandAuthenticationEnablement == null) {
			if (other.outOfBandAuthenticationEnablement != null)
				return false;
		} else if (!outOfBandAuthenticationEnablement.equals(other.outOfBandAuthenticationEnablement))
			return false;
		if (outOfBandAuthenticationAddPhoneEnablement == null) {
			if (other.outOfBandAuthenticationAddPhoneEnablement != null)
				return false;
		} else if (!outOfBandAuthenticationAddPhoneEnablement
				.equals(other.outOfBandAuthenticationAddPhoneEnablement))
			return false;
		if (outOfBandAuthenticationAddNickNameEnablement == null) {
			if (other.outOfBandAuthenticationAddNickNameEnablement != null)
				return false;
		} else if (!outOfBandAuthenticationAddNickNameEnablement
				.equals(other.outOfBandAuthenticationAddNickNameEnablement))
			return false;
		if (outOfBandAuthenticationModifiablePhones == null) {
			if (other.outOfBandAuthenticationModifiablePhones != null)
				return false;
		} else if (!outOfBandAuthenticationModifiablePhones.equals(other.outOfBandAuthenticationModifiablePhones))
			return false;
		if (chatEnablement == null) {
			if (other.chatEnablement != null)
				return false;
		} else if (!chatEnablement.equals(other.chatEnablement))
			return false;
		if (eStatementsEnablement == null) {
			if (other.eStatementsEnablement != null)
				return false;
		} else if (!eStatementsEnablement.equals(other.eStatementsEnablement))
			return false;
    // Last field compared. It is also hashed, which keeps equals and hashCode consistent; any
    // field added to one method must be added to the other.
    if (cardControlsEnablement == null) {
    	if (other.cardControlsEnablement != null)
    		return false;
    } else if (!cardControlsEnablement.equals(other.cardControlsEnablement))
    	return false;
		// Reached only when all 24 field pairs matched.
		return true;
	}

	public String getAppReviewEnablement() {
    return appReviewEnablement;
  }
	
  /**
   * The seed field of hashCode, so setting it changes the hash of an already-stored config the
   * most.
   */
  public void setAnalyticsEnablement(String val){
    try{
      this.analyticsEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }


  public String getCompanionAppEnablement() {
    return companionAppEnablement;
  }

  public void setEnrollmentEnablement(String val){
    try{
      this.enrollmentEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }
  
  
	public String getLocationEnablement() {
    return locationEnablement;
  }
	
  public void setInstantBalanceEnablement(String val){
    try{
      this.instantBalanceEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }
  
  /**
   * Folds the same 24 fields that equals compares, in a different order, using the multiply-by-31
   * pattern, with each null field counting as 0. The order changes the number produced but not its
   * agreement with equals. For example, if all fields are null the result is 0. If only
   * analyticsEnablement is set, with hash h, the result is h times 31 to the 23rd power, computed
   * in wrapping int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = analyticsEnablement != null ? analyticsEnablement.hashCode() : 0;
    result = 31 * result + (userManagementEnablement != null ? userManagementEnablement.hashCode() : 0);
    result = 31 * result + (enrollmentEnablement != null ? enrollmentEnablement.hashCode() : 0);
    result = 31 * result + (accountCreateEnablement != null ? accountCreateEnablement.hashCode() : 0);
    result = 31 * result + (accountCreateLinks != null ? accountCreateLinks.hashCode() : 0);
    result = 31 * result + (enrollmentLinks != null ? enrollmentLinks.hashCode() : 0);
    result = 31 * result + (onDeviceAuthEnablement != null ? onDeviceAuthEnablement.hashCode() : 0);
    result = 31 * result + (notifiEnablement != null ? notifiEnablement.hashCode() : 0);
    result = 31 * result + (broadcastEnablement != null ? broadcastEnablement.hashCode() : 0);
    result = 31 * result + (instantBalanceEnablement != null ? instantBalanceEnablement.hashCode() : 0);
    // Hashed eleventh here but compared last in equals. The position matters only for the value,
    // not for correctness.
    result = 31 * result + (cardControlsEnablement != null ? cardControlsEnablement.hashCode() : 0);
    result = 31 * result + (locationEnablement != null ? locationEnablement.hashCode() : 0);
    result = 31 * result + (locationCategoriesEnablement != null ? locationCategoriesEnablement.hashCode() : 0);
    result = 31 * result + (downTimeMessageUrl != null ? downTimeMessageUrl.hashCode() : 0);
    result = 31 * result + (downTimeOffTag != null ? downTimeOffTag.hashCode() : 0);
    result = 31 * result + (appReviewEnablement != null ? appReviewEnablement.hashCode() : 0);
    result = 31 * result + (immediateFundEnablement != null ? immediateFundEnablement.hashCode() : 0);
    result = 31 * result + (actionableAlertsEnablement != null ? actionableAlertsEnablement.hashCode() : 0);
    result = 31 * result + (outOfBandAuthenticationEnablement != null ? outOfBandAuthenticationEnablement.hashCode() : 0);
    result = 31 * result + (outOfBandAuthenticationAddPhoneEnablement != null ? outOfBandAuthenticationAddPhoneEnablement.hashCode() : 0);
    result = 31 * result + (outOfBandAuthenticationAddNickNameEnablement != null ? outOfBandAuthenticationAddNickNameEnablement.hashCode() : 0);
    result = 31 * result + (outOfBandAuthenticationModifiablePhones != null ? outOfBandAuthenticationModifiablePhones.hashCode() : 0);
    result = 31 * result + (chatEnablement != null ? chatEnablement.hashCode() : 0);
    result = 31 * result + (eStatementsEnablement != null ? eStatementsEnablement.hashCode() : 0);
    // Overflow wraps silently, so negative results are normal.
    return result;
  }
	
  public String getLocationCategoriesEnablement() {
    return locationCategoriesEnablement;
  }
	
  public void setNotifiEnablement(String val){
    try{
      this.notifiEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  } 
    
	 
	public String getAnalyticsEnablement() {
    return analyticsEnablement;
  }
	
  public void setBroadcastEnablement(String val){
    try{
      this.broadcastEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  } 
  
  public String getEnrollmentEnablement() {
    return enrollmentEnablement;
  }
	
  /**
   * Like the other setters, it overwrites whatever Gson parsed, so a later reparse into a new
   * object will not keep this value.
   */
  public void setOnDeviceAuthEnablement(String val){
    try{
      this.onDeviceAuthEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }
  
  public List<Link> getEnrollmentLinks() {
    return enrollmentLinks;
  }
	
  /**
   * This field is compared and hashed, so the earlier warning about mutating configs held in
   * hash-based collections applies here too.
   */
  public void setUserManagementEnablement(String val){
    try{
      this.userManagementEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }
  
  public String getScheduledTransfersEnablement() { return this.scheduledTransfersEnablement; }
	
  /**
   * The new value feeds equals, hashCode and toString straight away; nothing else is recomputed.
   */
  public void setAccountCreateEnablement(String val){
    try{
      this.accountCreateEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }

  public String getRecurringTransfersEnablement() { return this.recurringTransfersEnablement; }

  /**
   * Chat is among the fields compared by equals and hashed, so setting it can change whether two
   * configs match.
   */
  public void setChatEnablement(String val){
    try{
      this.chatEnablement = val;
    }catch(ConfigurationException2 ce){
      //swallow it
    }
  }

  public String getCreditScoreEnablement() { return this.creditScoreEnablement; }

  public String getCreditScoreInAppEnablement() { return this.creditScoreInAppEnablement; }

  public String getBillpayPluginEnablement() { return this.billpayPluginEnablement; }

  /**
   * Null when the JSON carried no downtime URL, since the initializer also leaves it null.
   */
  public String getDownTimeMessageUrl() {
    return downTimeMessageUrl;
  }

  public String getDownTimeOffTag() {
    return downTimeOffTag;
  }
  
  public String getEStatementsEnablement() {
    return eStatementsEnablement;
  }

  
  // The field labels are decoded at runtime by the string helpers.
  @Override
  public String toString(){
    // Labels and values strictly alternate: each helper-produced label is followed by exactly one
    // field. A new field therefore needs its own label call placed directly before its append.
    StringBuilder sb = new StringBuilder();
    sb.append(R$1.toString("", -37));
    // StringBuilder.append writes the text "null" for a null field, so missing keys still show up
    // in the output.
    sb.append(analyticsEnablement);
    sb.append(R$1.toString("", -32));
    sb.append(userManagementEnablement);
    sb.append(R$1.toString("", -16));
    sb.append(enrollmentEnablement);
    sb.append(R$1.toString("", 145));
    sb.append(accountCreateEnablement);
    sb.append(R$1.toString("", 3));
    // Lists are rendered by their own toString, so how each Link appears depends on Link's
    // toString.
    sb.append(accountCreateLinks);
    sb.append(R$1.toString("", 1333));
    sb.append(enrollmentLinks);
    sb.append(ChineseCryptoStrings.getChars(120, ""));
    sb.append(onDeviceAuthEnablement);
    sb.append(ChineseCryptoStrings.getChars(65, ""));
    sb.append(notifiEnablement);
    sb.append(ChineseCryptoStrings.getChars(1845, ""));
    sb.append(broadcastEnablement);
    sb.append(ChineseCryptoStrings.getChars(6, ""));
    sb.append(instantBalanceEnablement);
    sb.append(R$1.toString("", 3));
    // cardControlsEnablement is printed here in the same slot it takes in hashCode, after
    // instantBalanceEnablement.
    sb.append(cardControlsEnablement);
    sb.append(R$1.toString("", 184));
    sb.append(locationEnablement);
    sb.append(R$1.toString("", 305));
    sb.append(locationCategoriesEnablement);
    sb.append(ChineseCryptoStrings.getChars(2079, ""));
    // splunkMintEnablement is printed even though equals ignores it.
    sb.append(splunkMintEnablement);
    sb.append(R$1.toString("", 4));
    sb.append(downTimeMessageUrl);
    sb.append(ChineseCryptoStrings.getChars(4, ""));
    sb.append(downTimeOffTag);
    sb.append(R$1.toString("", 1443));
    sb.append(appReviewEnablement);
    sb.append(R$1.toString("", 315));
    sb.append(immediateFundEnablement);
    sb.append(R$1.toString("", 121));
    sb.append(actionableAlertsEnablement);
    sb.append(R$1.toString("", 4));
    sb.append(outOfBandAuthenticationEnablement);
    sb.append(ChineseCryptoStrings.getChars(141, ""));
    sb.append(outOfBandAuthenticationAddPhoneEnablement);
    sb.append(R$1.toString("", 105));
    sb.append(outOfBandAuthenticationAddNickNameEnablement);
    sb.append(ChineseCryptoStrings.getChars(116, ""));
    // Printed as the List's default bracketed, comma-separated form, or as "null" when the array
    // was absent.
    sb.append(outOfBandAuthenticationModifiablePhones);
    sb.append(R$1.toString("", 6));
    sb.append(chatEnablement);
    sb.append(R$1.toString("", 2583));
    sb.append(eStatementsEnablement);
    // Closes the text with a newline and a brace. Fields such as sessionTimeout and
    // appSupportPhone never appear in the printed form.
    return sb.append("\n").append('}').toString();
  }

  /**
   * Read-only, and absent from equals, hashCode and toString.
   */
  public String getBillpayPluginEnrollmentLink() { return this.billpayPluginEnrollmentLink; }

  public String getBillpayPluginEnrollmentEnablement() { return this.billpayPluginEnrollmentEnablement; }
  
  public String getInstantBalanceEnablement() {
    return instantBalanceEnablement;
  }

	/**
	 * Read-only after parsing, yet still printed by toString.
	 */
	public String getSplunkMintEnablement() { return splunkMintEnablement; }

	public String getNotifiEnablement() {
	  return this.notifiEnablement;
  }
	
	/**
	 * Broadcast is compared, hashed, printed, and settable through setBroadcastEnablement, so it
	 * takes part in every path through this class.
	 */
	public String getBroadcastEnablement() {
      return this.broadcastEnablement;
    }

}
