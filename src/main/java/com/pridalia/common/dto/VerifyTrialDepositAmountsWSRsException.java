/*
 * Unchecked exception type with no members, named for VerifyTrialDepositAmountsWSRs.
 */
package com.pridalia.common.dto;

public class VerifyTrialDepositAmountsWSRsException extends RuntimeException{}
