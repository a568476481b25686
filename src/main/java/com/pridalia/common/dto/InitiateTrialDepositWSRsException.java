/*
 * Unchecked exception with no members, caught by the InitiateTrialDepositWSRs setters.
 */
package com.pridalia.common.dto;

public class InitiateTrialDepositWSRsException extends RuntimeException {

}
