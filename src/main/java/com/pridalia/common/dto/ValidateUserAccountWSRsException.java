/*
 * Unchecked exception type with no members, named for ValidateUserAccountWSRs.
 */
package com.pridalia.common.dto;

public class ValidateUserAccountWSRsException extends RuntimeException{}
