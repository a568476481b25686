/*
 * Unchecked exception with no members, caught by the InstantAccountVerificationInfoStatus setters.
 */
package com.pridalia.common.dto;

public class InstantAccountVerificationInfoStatusException extends
		RuntimeException {

}
