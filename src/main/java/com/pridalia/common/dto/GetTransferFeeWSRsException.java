/*
 * Unchecked exception with no members, caught in GetTransferFeeWSRs setters and toString.
 */
package com.pridalia.common.dto;

public class GetTransferFeeWSRsException extends RuntimeException {

}
