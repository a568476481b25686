/*
 * Holds status strings and REST paths for instant balance, referenced by InstantBalanceService
 * annotations.
 */
package com.pridalia.touchbanking;

public final class InstantBalanceConstants {

	public static final String STATUS_UNSUPPORTED = "Unsupported";
	public static final String STATUS_ENABLED = "Enabled";
	public static final String STATUS_UNAVAILABLE = "Unavailable";
	public static final String STATUS_NOT_ENABLED = "NotEnabled";
	public static final String STATUS_NOT_SET = "NotSet";
	public static final String STATUS_FI_DISABLED = "FIDisabled";

	public static final String INSTANT_BALANCE_SETTINGS_PATH  = "api/instantbalancesettings";
	/**
	 * Holds the same value as INSTANT_BALANCE_SETTINGS_PATH, so the settings POST and GET reach
	 * one path.
	 */
	public static final String INSTANT_BALANCE_SETTINGS_PATH_ALT  = "api/instantbalancesettings";
	public static final String INSTANT_BALANCES_PATH = "api/instantbalances";
}
