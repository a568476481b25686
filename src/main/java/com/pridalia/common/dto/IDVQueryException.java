/*
 * Unchecked exception with no members, caught by the IDVQuery setters.
 */
package com.pridalia.common.dto;

public class IDVQueryException extends RuntimeException {

}
