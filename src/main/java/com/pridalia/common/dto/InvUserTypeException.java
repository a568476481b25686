/*
 * Unchecked exception with no members, caught by the InvUserType setters.
 */
package com.pridalia.common.dto;

public class InvUserTypeException extends RuntimeException {

}
