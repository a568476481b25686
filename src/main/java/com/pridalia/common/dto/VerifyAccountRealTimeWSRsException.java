/*
 * Unchecked exception type with no members, named for VerifyAccountRealTimeWSRs.
 */
package com.pridalia.common.dto;

public class VerifyAccountRealTimeWSRsException extends RuntimeException{}
