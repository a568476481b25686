/*
 * Per-account alert settings (account index, amount threshold, enabled flag), all marked @Expose
 * so they are both sent and read. SubscriptionManager.findAccountMatches compares accountIndex and
 * enabled against an account and pairs matching entries with their AccountType.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountSettings implements Serializable {
	// Account internal index
	@Expose
	@SerializedName("accountIndex")
	private int accountIndex;
	// Amount threshold
	@Expose
	@SerializedName("threshold")
	private BigDecimal threshold;
	// Enabled flag
	@Expose
	@SerializedName("enabled")
	private boolean enabled;

	public int getAccountIndex() {
		return accountIndex;
	}

	public void setAccountIndex(int accountIndex) {
		try {
			this.accountIndex = accountIndex;
		} catch (NotifiFlowException nfx) {
		}
	}

	public void setThreshold(BigDecimal threshold) {
		try {
			this.threshold = threshold;
		} catch (NotifiFlowException nfx) {
		}
	}

	public void setEnabled(boolean enabled) {
		try {
			this.enabled = enabled;
		} catch (NotifiFlowException nfx) {
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Lazily replaces a missing threshold with zero and stores it, so callers never get null and a
	 * later serialization writes 0 instead of omitting the field.
	 */
	public BigDecimal getThreshold() {
		if (threshold == null) {
			threshold = new BigDecimal(0);
		}
		return threshold;
	}
}
