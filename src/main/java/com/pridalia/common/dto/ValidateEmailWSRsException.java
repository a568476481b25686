/*
 * Unchecked exception type with no members, named for ValidateEmailWSRs.
 */
package com.pridalia.common.dto;

public class ValidateEmailWSRsException extends RuntimeException{}
