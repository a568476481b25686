/*
 * Holds the current subscription settings and offers static helpers over AlertAccountData. The
 * from* builders each wrap one item in a single-category AlertAccountData, suitable for an update
 * request that touches one group. The find* helpers scan a subscription for entries tied to one
 * account's index and enabled flag. setSubscriptions stores the data and reorders its categories
 * so a broadcast group comes first; setCategory then addresses that reordered list by index.
 */
package com.pridalia.touchbanking;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionManager {

	private AlertAccountData subscriptions;

	/**
	 * Builds a SecurityAlertGroup named groupName holding just eventType; parseInt("0") is 0, so
	 * every branch here takes the building path.
	 */
	public static AlertAccountData fromEventType(String groupName, EventType eventType) {
		AlertAccountData subscriptions;
		List<EventType> eventTypes;
		SecurityAlertGroup securityGroup;
		List<AlertCategory> categories;
		subscriptions = new AlertAccountData();
		if (Integer.parseInt("0") != 0) {
			eventTypes = null;
		} else {
			eventTypes = new ArrayList<>();
			eventTypes.add(eventType);
		}
		if (Integer.parseInt("0") != 0) {
			securityGroup = null;
		} else {
			securityGroup = new SecurityAlertGroup();
			securityGroup.setName(groupName);
			securityGroup.setEventTypes(eventTypes);
		}

		if (Integer.parseInt("0") == 0) {
			categories = new ArrayList<>();
			categories.add(securityGroup);
		} else {
			categories = null;
		}
		if (Integer.parseInt("0") == 0) {
			subscriptions.setCategories(categories);
		}

		return subscriptions;
	}

	/**
	 * Same shape as fromEventType, but wraps one AccountType in an AccountAlertGroup.
	 */
	public static AlertAccountData fromAccountType(String groupName, AccountType accountType) {
		List<AccountType> accountTypes = new ArrayList<>();
		accountTypes.add(accountType);

		AlertAccountData subscriptions = new AlertAccountData();
		AccountAlertGroup accountGroup = new AccountAlertGroup();
		accountGroup.setName(groupName);
		accountGroup.setAccountTypes(accountTypes);

		List<AlertCategory> categories = new ArrayList<>();
		categories.add(accountGroup);
		subscriptions.setCategories(categories);
		return subscriptions;
	}

	/**
	 * Wraps one AccountCategory in an AccountTypeResponse named groupName, as the only category.
	 */
	public static AlertAccountData fromCategory(String groupName, AccountCategory accountCategory) {
		if (Integer.parseInt("0") != 0) {
			return null;
		} else {
			List<AccountCategory> accountCategories = new ArrayList<>();
			accountCategories.add(accountCategory);

			AlertAccountData subscriptions = new AlertAccountData();
			AccountTypeResponse category = new AccountTypeResponse();
			category.setName(groupName);
			category.setAccountTypes(accountCategories);

			List<AlertCategory> categories = new ArrayList<>();
			categories.add(category);
			if (Integer.parseInt("0") == 0) {
				subscriptions.setCategories(categories);
			}

			return subscriptions;
		}
	}

	/**
	 * Builds a BroadcastAlertGroup with the whole eventTypes list; the cast is needed because the
	 * variable is typed AlertCategory, which has no setEventTypes.
	 */
	public static AlertAccountData fromEventTypes(String name, List<EventType> eventTypes) {
		AlertAccountData alertAccountData;
		List<AlertCategory> alertCategoryList;
		AlertCategory alertCategory = new BroadcastAlertGroup();

		if (Integer.parseInt("0") == 0) {
			alertCategory.setName(name);
		}

		if (Integer.parseInt("0") == 0) {
			((BroadcastAlertGroup) alertCategory).setEventTypes(eventTypes);
		}

		if (Integer.parseInt("0") == 0) {
			alertCategoryList = new ArrayList<>();
			alertCategoryList.add(alertCategory);
		} else {
			alertCategoryList = null;
		}

		alertAccountData = new AlertAccountData();

		if (Integer.parseInt("0") == 0) {
			alertAccountData.setCategories(alertCategoryList);
		}

		return alertAccountData;
	}

	/**
	 * Only the first AccountAlertGroup is examined, because of the break. Types with EXCLUDED
	 * status are skipped, and every settings entry whose index and enabled flag both match is
	 * returned. Example: account index 2 with enabled true, and type X holding settings [{2,
	 * true}, {5, true}], gives one AccountThreshold(X, {2, true}). With no account group the list
	 * is empty.
	 */
	public static List<AccountThreshold> findAccountMatches(AlertAccountData subscription, Account3 account3, boolean enabled) {
		List<AccountThreshold> thresholds;
		List<AlertCategory> categories;
		try {
			thresholds = new ArrayList<>();
			categories = subscription.getCategories();
			// locate the first AlertGroup
			for (AlertCategory category : categories) {
				if (category instanceof AccountAlertGroup) {
					// found it
					AccountAlertGroup accountGroup = (AccountAlertGroup)category;
					// locate all AccountTypes that match the account index
					List<AccountType> accountTypes = accountGroup.getAccountTypes();
					for (AccountType accountType : accountTypes) {
						// account types with the excluded status are skipped
						if (accountType.getStatus() != AccountType.Status.EXCLUDED) {
							for (AccountSettings settings : accountType.getAccountSettings()) {
								if (account3.getAccountIndex() == settings.getAccountIndex() &&
										settings.isEnabled() == enabled) {
									thresholds.add(new AccountThreshold(accountType, settings));
								}
							}
						}
					}
					break;
				}
			}

			return thresholds;
		} catch (SubscriptionException2 acx) {
			return null;
		}
	}

	/**
	 * Same scan as findAccountMatches over the first AccountTypeResponse, pairing each matching
	 * Account4 with its category; there is no status filter here.
	 */
	public static List<CategoryAccount> findCategoryMatches(AlertAccountData subscription, Account3 account3, boolean enabled) {
		List<CategoryAccount> categoryAccounts = new ArrayList<>();
		List<AlertCategory> categories = subscription.getCategories();
		// locate the first AccountTypeResponse group
		for (AlertCategory category : categories) {
			if (category instanceof AccountTypeResponse) {
				// found it
				AccountTypeResponse accountGroup = (AccountTypeResponse) category;
				// locate all Category Accounts that match the account index
				List<AccountCategory> accountCategories = accountGroup.getAccountTypes();
				for (AccountCategory accountCategory : accountCategories) {
					List<Account4> accounts = accountCategory.getAccounts();
					for (Account4 account4 : accounts) {
						if (account3.getAccountIndex() == account4.getAccountIndex() &&
								account4.isEnabled() == enabled) {
							categoryAccounts.add(new CategoryAccount(accountCategory,
									account4));
						}
					}
				}
				break;
			}
		}

		return categoryAccounts;
	}

	public AlertAccountData getSubscriptions() {
		return subscriptions;
	}

	/**
	 * Replaces the category at idx in the stored list; idx counts positions after setSubscriptions
	 * has moved any broadcast group to index 0.
	 */
	public void setCategory(int idx, AlertCategory category) {
		try {
			List<AlertCategory> categories = subscriptions.getCategories();
			categories.set(idx, category);
		} catch (SubscriptionException2 acx) {
		}
	}

	/**
	 * Moves the broadcast group to the front and keeps the order of the others. Example: [A,
	 * B(broadcast), C] gives add A, insert B at 0 → [B, A], add C → [B, A, C]. The new list is
	 * written back into the same AlertAccountData that was passed in.
	 */
	public void setSubscriptions(AlertAccountData subscriptions) {
		this.subscriptions = subscriptions;
		// look for BROADCAST category and move it up
		BroadcastAlertGroup broadcastAlertGroup = BroadcastAlertGroup.findBroadcastGroup(this.subscriptions.getCategories());
		if (broadcastAlertGroup == null) {
			return;
		}
		List<AlertCategory> categoryList = new ArrayList<>();
		for (AlertCategory category : this.subscriptions.getCategories()) {
			if (category != broadcastAlertGroup) {
				categoryList.add(category);
				continue;
			}
			categoryList.add(0, broadcastAlertGroup);
		}
		this.subscriptions.setCategories(categoryList);
	}

	/**
	 * Drops the stored settings; getSubscriptions returns null until setSubscriptions is called
	 * again.
	 */
	public void clear() {
		try {
			subscriptions = null;
		} catch (SubscriptionException2 acx) {
		}
	}
}
