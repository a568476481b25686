/*
 * Unchecked exception with no members, caught by the GetTransfersWSRs setters.
 */
package com.pridalia.common.dto;

public class GetTransfersWSRsException extends RuntimeException {

}
