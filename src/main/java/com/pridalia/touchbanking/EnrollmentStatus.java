package com.pridalia.touchbanking;

/**
 * Enrollment status codes.
 *
 */
public class EnrollmentStatus
{
	/** Unknown status code. */
	public static final String		UNKNOWN							= "Unknown";
	
	/** Registered status. */
	public static final String		REGISTERED						= "Registered";
	
	/**
	 * Not registered status.
	 */
	public static final String		NOT_REGISTERED					= "NotRegistered";
	
	/**
	 * Payment hold status.
	 */
	public static final String		PAYMENT_HOLD					= "PaymentHold";
	
	/**
	 * User restricted hold status.
	 */
	public static final String		USER_RESTRICTED_HOLD			= "UserRestrictedHold";
	
	/**
	 * Suspended status.
	 */
	public static final String		SUSPENDED						= "Suspended";
	
	/**
	 * Locked status.
	 */
	public static final String		LOCKED							= "Locked";
	
	/**
	 * MFA is required but the user is not enrolled.
	 */
	public static final String		MFA_REQUIRED_NOT_ENROLLED		= "MfaRequiredButNotEnrolled";
}
