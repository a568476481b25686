/*
 * Account alert category that carries a list of AccountType entries under the JSON key
 * "accountTypes". It inherits the name field from AlertCategory. SubscriptionManager builds one
 * around a single type for update requests and scans it in findAccountMatches.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountAlertGroup extends AlertCategory {
	public static final String EMPTY = "";
	// List of Accounts Types
	@Expose
	@SerializedName("accountTypes")
	private List<AccountType> accountTypes;

	/**
	 * Seeds the inherited name field that Gson writes as "name";
	 * SubscriptionManager.fromAccountType replaces it through setName afterwards.
	 */
	public AccountAlertGroup() {
		super.name = R$1.toString(EMPTY, -36);
	}

	public void setAccountTypes(List<AccountType> accountTypes) {
		try {
			this.accountTypes = accountTypes;
		} catch (AccountAlertException aax) {
		}
	}

	/**
	 * Linear scan that returns the first type whose name equals typeName exactly (case-sensitive);
	 * with no match it throws IllegalArgumentException whose message ends with typeName, so it
	 * never returns null.
	 */
	public AccountType findAccountType(String typeName) {
		for (AccountType accountType : accountTypes) {
			if (accountType.getName().equals(typeName)) {
				return accountType;
			}
		}

		throw new IllegalArgumentException(XorStrings.getChars(231, "") + typeName);
	}

	public List<AccountType> getAccountTypes() {
		return accountTypes;
	}
}
