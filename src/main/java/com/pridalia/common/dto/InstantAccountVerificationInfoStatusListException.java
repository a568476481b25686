/*
 * Unchecked exception with no members, caught by the InstantAccountVerificationInfoStatusList
 * setter.
 */
package com.pridalia.common.dto;

public class InstantAccountVerificationInfoStatusListException extends
		RuntimeException {

}
