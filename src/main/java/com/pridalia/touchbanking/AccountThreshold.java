/*
 * Pairs an AccountType with one of its AccountSettings entries;
 * SubscriptionManager.findAccountMatches returns a list of these for a given account.
 */
package com.pridalia.touchbanking;

public class AccountThreshold {
	private AccountType accountType;
	private AccountSettings threshold;

	public AccountThreshold(AccountType accountType, AccountSettings threshold) {
		this.accountType = accountType;
		this.threshold = threshold;
	}

	public AccountType getAccountType() {
		return accountType;
	}

	public AccountSettings getThreshold() {
		return threshold;
	}
}
