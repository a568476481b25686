/*
 * Unchecked exception type with no members, named for VerifyAccountInstantlyWSRs.
 */
package com.pridalia.common.dto;

public class VerifyAccountInstantlyWSRsException extends RuntimeException{}
