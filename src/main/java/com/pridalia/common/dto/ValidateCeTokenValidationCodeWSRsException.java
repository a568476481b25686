/*
 * Unchecked exception type with no members, named for ValidateCeTokenValidationCodeWSRs.
 */
package com.pridalia.common.dto;

public class ValidateCeTokenValidationCodeWSRsException extends RuntimeException{}
